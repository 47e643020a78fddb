/*
 * Three enum constants, START, CENTER and END, with no fields or methods.
 */
package cn.brimetec.chat.kit.moment.pojo;

/**
 * 翻译状态
 */
public enum TranslationState{
    START,CENTER,END;
}
