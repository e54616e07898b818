/*
 * Wraps an ActivityEntity as a list item, or a header string, for sectioned list adapters.
 */
package tech.lanmevio.meetingsys.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ActivitySection extends SectionEntity<ActivityEntity> {
    public ActivitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ActivitySection(ActivityEntity entity) {
        super(entity);
    }
}
