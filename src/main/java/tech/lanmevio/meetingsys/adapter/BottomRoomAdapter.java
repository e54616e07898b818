/*
 * Each row gets the room's name and a built-up info line; getItemId returns the room's own id
 * rather than the row position, so the id argument of an item click identifies the room.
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
import tech.lanmevio.meetingsys.entity.MettingRoom;
import tech.lanmevio.meetingsys.utils.StringUtils;

/**
 * One row per free room of the room pick dialog: its name, then where it is, its style and how
 * long it can be booked. getItem gives the room.
 */
public class BottomRoomAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MettingRoom> data;

    public BottomRoomAdapter(Context context, List<MettingRoom> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MettingRoom getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row has both of its text views overwritten, so nothing from a previous room
        // stays.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bottom_room_item, parent, false);
        }
        MettingRoom room = getItem(position);
        ((TextView) convertView.findViewById(R.id.bottom_room_name)).setText(room.getMName());

        // Parts are skipped when empty, and floor 0 counts as no floor: building A, floor 3, style
        // 圓桌, 120 minutes and no memo give "A 3樓 圓桌 最長可預訂120分鐘".
        StringBuilder info = new StringBuilder();
        if (!StringUtils.isEmpty(room.getBuildName())) {
            info.append(room.getBuildName()).append(" ");
        }
        if (room.getFloor() != 0) {
            info.append(room.getFloor()).append("樓 ");
        }
        if (!StringUtils.isEmpty(room.getRoomStyle())) {
            info.append(room.getRoomStyle()).append(" ");
        }
        // The booking limit is always appended, so the info line is never empty; a memo goes on
        // its own second line.
        info.append("最長可預訂").append(room.getMaxMinutes()).append("分鐘");
        if (!StringUtils.isEmpty(room.getMMemo())) {
            info.append("\n").append(room.getMMemo());
        }
        ((TextView) convertView.findViewById(R.id.bottom_room_info)).setText(info);
        return convertView;
    }
}
