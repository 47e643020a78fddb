package com.pribevel.yunzhiniao.third.location.ui.presenter;

/**
 * Presenter type of the location screens; ShowLocationActivity works without one
 * (its createPresenter returns null).
 */
public class MyLocationAtPresenter {
}
