// Stand-in for LiteOrm (not served by any registry): who assigns a primary key.
package com.litesuits.orm.db.enums;

/**
 * No AUTO_INCREMENT constant here, unlike LiteOrm.
 */
public enum AssignType {
    /** The app sets the key before saving; the database never generates it. */
    BY_MYSELF
}
