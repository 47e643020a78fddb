package com.garrario.module_base.view.dialog;

import com.garrario.module_base.R;

/**
 *    desc   : 弹窗动画 api
 */
public interface AnimAction {

    /** 没有动画 */
    int NO_ANIM = 0;
    /** Toast 动画 */
    int TOAST = android.R.style.Animation_Toast;
    /** 默认时的动画 */
    int DEFAULT = R.style.ScaleAnimStyle;
    /** 缩放时时的动画 */
    int SCALE = DEFAULT;
    /** IOS时的动画 */
    int IOS = R.style.IOSAnimStyle;
    /** 顶部弹出时的动画 */
    int TOP = R.style.TopAnimStyle;
    /** 底部弹出时的动画 */
    int BOTTOM = R.style.BottomAnimStyle;
    /** 左边弹出时的动画 */
    int LEFT = R.style.LeftAnimStyle;
    /** 右边弹出时的动画 */
    int RIGHT = R.style.RightAnimStyle;
}
