package com.pribevel.yunzhiniao.third.location.data;

import java.io.Serializable;

/**
 * A location the user picked on the location page, handed back as the "location" extra for a
 * location chat message. Nothing of it is read yet.
 */
public class LocationData implements Serializable {
}
