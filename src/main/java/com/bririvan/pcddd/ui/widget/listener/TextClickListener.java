/*
 * A click listener that invokes, by reflection, a public method named handlerName taking a View on
 * the Context of the view it was built with, in the manner of android:onClick. The method is
 * resolved on the first click and cached together with that context; later clicks reuse both.
 */
package com.bririvan.pcddd.ui.widget.listener;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TextClickListener implements View.OnClickListener {
    private final View view;

    private final String handlerName;
    private Method handlerMethod;
    private Context handlerContext;

    public TextClickListener(View view, String handlerName) {
        this.view = view;
        this.handlerName = handlerName;
    }

    @Override
    public void onClick(View v) {
        if (this.handlerMethod == null) {
            this.resolveHandler(this.view.getContext(), this.handlerName);
        }
        // If the context is null or restricted, or has no matching method, the click is ignored
        // and the lookup is retried on the next click.
        if (this.handlerMethod == null) {
            return;
        }
        try {
            this.handlerMethod.setAccessible(true);
            // The clicked view is passed to the handler; exceptions from the call are rethrown
            // wrapped in IllegalStateException.
            this.handlerMethod.invoke(this.handlerContext, v);
        } catch (IllegalAccessException e2) {
            throw new IllegalStateException("Could not execute non-public method for android:onClick",e2);
        } catch (InvocationTargetException e3) {
            throw new IllegalStateException("Could not execute method for android:onClick", e3);
        }
    }

    // Looks up a public method taking a View on the context, like android:onClick does
    private void resolveHandler(Context context, String name) {
        try {
            if (context == null) {
                return;
            } else if (!context.isRestricted()) {
                // getMethod finds only public methods, inherited ones included, whose single
                // parameter is View.
                Method method = context.getClass().getMethod(this.handlerName, View.class);
                if (method != null) {
                    this.handlerMethod = method;
                    this.handlerContext = context;
                    return;
                } else {
                    return;
                }
            }
        } catch (NoSuchMethodException e) {
        }
    }

}
