package com.garrario.module_shop.entity.detail;

/**
 * One entry of the goods detail's pmsProductBanners list. Nothing reads its content, so it carries
 * no fields.
 */
public class PmsProductBanners {
}
