/*
 * Recycles one inflated bottom_list_item per visible row and writes the string at that position
 * into its text view; a row's id is simply its position.
 */
package tech.lanmevio.meetingsys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tech.lanmevio.meetingsys.R;

/**
 * One text row per string of a bottom pick dialog. getItem gives the string.
 */
public class BottomListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> data;

    public BottomListAdapter(Context context, List<String> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getItem and getView for no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given, so only new rows pay for inflation; the text is set on
        // every call because a reused row still shows its old string.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bottom_list_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.bottom_list_text);
        text.setText(getItem(position));
        return convertView;
    }
}
