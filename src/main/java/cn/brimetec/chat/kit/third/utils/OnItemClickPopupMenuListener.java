package cn.brimetec.chat.kit.third.utils;

/**
 * The actions of a comment's popup menu, each for the comment at index.
 */
public interface OnItemClickPopupMenuListener {

    void onItemClickCopy(int index);

    void onItemClickTranslation(int index);

    void onItemClickHideTranslation(int index);

    void onItemClickCollection(int index);
}
