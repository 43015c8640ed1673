package com.bririvan.pcddd.bean.settings;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * Answer to a verification-code request: only the envelope; the code itself goes to the phone.
 */
public class VerCode extends BaseJson {
}
