/*
 * Lets the user rate an evaluation message. onCreate looks up the message named by the messageId
 * extra, takes its EvaluationInfo through ChatUtils and starts at the five-star degree. Each
 * rating change picks the matching degree, whose name and appraisal tags updateLevelName and
 * updateTags then show. submit requires a chosen tag when the degree has tags, sends the
 * evaluation with the comment and selected tags, and finishes with RESULT_OK only after the
 * request succeeds.
 */
package com.bririvan.service.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bririvan.service.R;
import com.bririvan.service.adapter.TagAdapter;
import com.bririvan.service.chat.ChatUtils;
import com.bririvan.service.view.FlowingLayout;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.EvaluationInfo;

public class EvaluateActivity extends BaseActivity {
    private TextView nickNameView;
    private RatingBar ratingBar;
    private TextView levelNameView;
    private FlowingLayout tagLayout;
    private EditText commentInput;

    /**
     * Stays null when the message is not found. Then degree stays null too, so no level name or
     * tags appear and moving the stars changes nothing else.
     */
    private EvaluationInfo evaluationInfo;
    private EvaluationInfo.Degree degree;
    private TagAdapter tagAdapter;

    /**
     * Created on the first submit and reused for later attempts.
     */
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String messageId = getIntent().getStringExtra("messageId");
        // Without a messageId there is nothing to rate, so the screen closes before any layout is
        // set.
        if (messageId == null) {
            finish();
            return;
        }

        Message message = ChatClient.getInstance().chatManager().getMessage(messageId);
        if (message != null) {
            evaluationInfo = ChatUtils.getEvaluationInfo(message);
            // The starting degree is the five-star one; the update calls at the end of onCreate
            // show its name and tags.
            degree = evaluationInfo.getDegree(5);
        }

        setContentView(R.layout.hsc_service_activity_evaluate);

        this.nickNameView = findView(R.id.nickNameTV);
        this.ratingBar = findView(R.id.ratingBar);
        this.levelNameView = findView(R.id.levelName);
        this.tagLayout = findView(R.id.flowingLayout);
        this.commentInput = findView(R.id.editText);

        findView(R.id.submit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EvaluateActivity.this.submit(v);
            }
        });
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EvaluateActivity.this.back(v);
            }
        });

        tagAdapter = new TagAdapter();
        tagLayout.setAdapter(tagAdapter);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings under one are raised to one, so zero stars cannot be chosen. The float
                // is truncated when picking the degree, so 3.5 selects the degree for 3.
                if (rating < 1) {
                    ratingBar.setRating(1);
                    rating = 1;
                }

                if (EvaluateActivity.this.evaluationInfo != null) {
                    degree = EvaluateActivity.this.evaluationInfo.getDegree((int) rating);
                }
                updateLevelName();
                updateTags();
            }
        });
        // Shows the starting degree before the user touches the stars.
        updateLevelName();
        updateTags();
    }

    private void updateLevelName() {
        // A missing degree or empty name blanks the label rather than leaving the previous
        // degree's name.
        if (degree != null && !TextUtils.isEmpty(degree.getName())) {
            levelNameView.setText(degree.getName());
        } else {
            levelNameView.setText("");
        }
    }

    /**
     * Clears old tags and hides the tag area whenever the current degree has no tags; otherwise replaces old tags with
     * the current degree's tags.
     */
    private void updateTags() {
        if (degree == null ||
            degree.getAppraiseTag() == null ||
            degree.getAppraiseTag().isEmpty()) {
            tagAdapter.clearTags();
            tagAdapter.notifyDataSetChanged();
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagLayout.setVisibility(View.VISIBLE);
        tagAdapter.clearTags();
        tagAdapter.addTags(degree.getAppraiseTag());
        tagAdapter.notifyDataSetChanged();
    }

    public void back(View v) {
        finish();
    }

    public void submit(View v) {
        // A selected tag is required only when the current degree offers tags; a degree without
        // tags can be sent with just the comment.
        if (degree != null &&
            degree.getAppraiseTag() != null &&
            !degree.getAppraiseTag().isEmpty() &&
            (tagAdapter.getSelectedTags() == null || tagAdapter.getSelectedTags().isEmpty())) {
            Toast.makeText(getApplicationContext(), R.string.no_selected_tag_noti, Toast.LENGTH_SHORT).show();
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.em_tip_wating));
        }
        progressDialog.show();

        // The comment is trimmed before sending. On success, the starting intent and its messageId
        // extra come back as the RESULT_OK data before the screen closes.
        ChatUtils.getInstance().submitEvaluation(evaluationInfo,
                commentInput.getText().toString().trim(), tagAdapter.getSelectedTags(), new Callback() {
            @Override
            public void onSuccess() {
                // Callbacks are not assumed to run on the UI thread, so dialog and toast work is
                // posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (EvaluateActivity.this.progressDialog != null && EvaluateActivity.this.progressDialog.isShowing()) {
                            EvaluateActivity.this.progressDialog.dismiss();
                        }

                        Toast.makeText(getApplicationContext(), R.string.comment_suc, Toast.LENGTH_SHORT).show();
                        EvaluateActivity.this.setResult(RESULT_OK, EvaluateActivity.this.getIntent());
                        EvaluateActivity.this.finish();
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                // A failed request closes the dialog but keeps the screen open, so the user can
                // try again.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (EvaluateActivity.this.progressDialog != null && EvaluateActivity.this.progressDialog.isShowing()) {
                            EvaluateActivity.this.progressDialog.dismiss();
                        }

                        Toast.makeText(getApplicationContext(), R.string.em_tip_request_fail, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the screen is destroyed is dismissed so its window is not
        // leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
