package com.bririvan.pcddd.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * A bean stored by LiteOrm and bound to views: setters call notifyPropertyChanged.
 */
public class BaseBean extends BaseObservable implements Serializable {
}
