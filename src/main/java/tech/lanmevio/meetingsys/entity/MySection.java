/*
 * Wraps MettingEntity in SectionEntity so one list can mix header rows, built from a string, with
 * meeting rows.
 */
package tech.lanmevio.meetingsys.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<MettingEntity> {
    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public MySection(MettingEntity t) {
        super(t);
    }

}
