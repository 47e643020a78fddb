/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.garrario.module_shop.activity.topic;

public class TopicListActivity
{
}
