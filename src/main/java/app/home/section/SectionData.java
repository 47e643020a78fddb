/*
 * Mutable holder for a section's mixed item list, which NestedListBinder passes to its inner
 * adapter.
 */
package app.home.section;

import java.util.List;

public class SectionData {

    public List<Object> items;
}
