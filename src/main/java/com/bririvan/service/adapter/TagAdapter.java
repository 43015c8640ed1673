/*
 * Backs a list of evaluation tags whose entries toggle on tap. Each row's TextView carries its
 * TagInfo as its tag; the click listener adds it to or removes it from selectedTags and flips the
 * view's selected state, and getView restores that state when rows are recycled. clearTags empties
 * both lists, so no stale selection survives new tags.
 */
package com.bririvan.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TagAdapter extends BaseAdapter {

    private List<EvaluationInfo.TagInfo> tags;
    /**
     * The running selection, returned directly by getSelectedTags; membership goes by
     * TagInfo.equals through contains and remove.
     */
    private List<EvaluationInfo.TagInfo> selectedTags;
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EvaluationInfo.TagInfo tag = (EvaluationInfo.TagInfo) v.getTag();
            if (tag != null) {
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag);
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                    selectedTags.add(tag);
                }
            } else {
                // A row bound without a tag can never be selected.
                v.setSelected(false);
            }
        }
    };

    public TagAdapter() {
        tags = new ArrayList<>(5);
        selectedTags = new ArrayList<>(5);
    }

    public List<EvaluationInfo.TagInfo> getSelectedTags() {
        return selectedTags;
    }

    public final void addTags(Collection<? extends EvaluationInfo.TagInfo> tags) {
        if (tags != null)
            this.tags.addAll(tags);
    }

    public final void clearTags() {
        tags.clear();
        selectedTags.clear();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int i) {
        return getTagAt(i);
    }

    /**
     * Wraps the index modulo the size, so with 3 tags position 4 yields tags.get(1); an empty list
     * gives null.
     */
    public EvaluationInfo.TagInfo getTagAt(int pos) {
        return tags.size() > 0 ? tags.get(pos % tags.size()) : null;
    }

    @Override
    public long getItemId(int i) {
        EvaluationInfo.TagInfo tag = getTagAt(i);
        // -1 marks a missing tag, which happens only when the list is empty.
        return tag != null ? tag.getId() : -1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row view; its TextView then gets a new tag, text and selection
        // state.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_tag, viewGroup, false);
        }

        TextView textView = (TextView) view.findViewById(com.bririvan.service.R.id.textView);
        final EvaluationInfo.TagInfo tag = getTagAt(i);
        if (tag != null) {
            textView.setText(tag.getName());
        } else {
            textView.setText("");
        }

        textView.setTag(tag);
        textView.setSelected(tag != null && selectedTags.contains(tag));
        textView.setOnClickListener(tagClickListener);

        return view;
    }
}
