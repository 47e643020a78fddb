/*
 * Empty service interface; GuideViewModel passes its class to getApiService to obtain an instance.
 */
package app.guide.api;

public interface GuideApi {
}
