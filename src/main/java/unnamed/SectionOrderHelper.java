/*
 * Returns -99 for header entities and -100 for all other section entities.
 */
package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class SectionOrderHelper {
    public static int getSectionOrder(final SectionEntity sectionEntity) {
        return sectionEntity.isHeader() ? -99 : -100;
    }
}
