/*
 * The adapter owns the checked set while the caller owns the item list. getView binds a reused
 * CheckBox per row, and its click listener records the box's new state, so checks survive
 * scrolling.
 */
package com.landaro.realtime.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of paths, each row a check box with its path. Checking a row toggles the path in the
 * checked set.
 */
public class CheckableListAdapter extends BaseAdapter {
    private List<String> items;
    /**
     * Keyed by path text, so a path listed twice shares one check state.
     */
    private final Set<String> checkedItems = new HashSet<>();

    public CheckableListAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * The checked paths, in list order.
     */
    public List<String> getCheckedItems() {
        List<String> checked = new ArrayList<>();
        for (String item : items) {
            // The second test keeps a repeated path from appearing twice in the result.
            if (checkedItems.contains(item) && !checked.contains(item)) {
                checked.add(item);
            }
        }
        return checked;
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Drops checks for paths the new list no longer holds, so they don't come back if the path
        // reappears later.
        checkedItems.retainAll(items);
        notifyDataSetChanged();
    }

    public void checkAll() {
        checkedItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
        final String path = getItem(position);
        row.setText(path);
        row.setChecked(checkedItems.contains(path));
        // Replaced on each bind because a recycled box may show another path; the box has already
        // toggled when the listener runs, so isChecked gives the new state.
        row.setOnClickListener(view -> {
            if (((CheckBox) view).isChecked()) {
                checkedItems.add(path);
            } else {
                checkedItems.remove(path);
            }
        });
        return row;
    }
}
