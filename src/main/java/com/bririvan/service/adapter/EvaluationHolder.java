/*
 * Row holder for evaluation messages whose evaluate button opens EvaluateActivity, passing the
 * messageId of the message bound to that row.
 */
package com.bririvan.service.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bririvan.service.R;
import com.bririvan.service.activity.EvaluateActivity;
import com.bririvan.service.model.EvaluationMessage;

public class EvaluationHolder extends BaseMessageHolder<EvaluationMessage> {

    private View evaluateView;

    public EvaluationHolder(View itemView) {
        super(itemView);

        evaluateView = findView(R.id.evaluateTV);
        // One listener per holder; it reads the message from the view tag that bind sets, so it
        // follows each rebinding of the recycled row.
        evaluateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvaluationMessage msg = (EvaluationMessage) view.getTag();
                if (msg != null) {
                    Intent i = new Intent(view.getContext(), EvaluateActivity.class);
                    i.putExtra("messageId", msg.getMessageId());
                    // Only an Activity can start for a result, here with request code 11; other
                    // contexts start the screen without a result.
                    if (view.getContext() instanceof Activity) {
                        ((Activity) view.getContext()).startActivityForResult(i, 11);
                    } else {
                        view.getContext().startActivity(i);
                    }
                }
            }
        });
    }

    @Override
    public void bind(EvaluationMessage message, int position) {
        super.bind(message, position);
        evaluateView.setTag(message);
    }
}
