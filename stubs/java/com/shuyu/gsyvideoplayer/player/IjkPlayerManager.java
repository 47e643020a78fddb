// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the native (ijk) media player and its
// settings. No native player runs in this stand-in: the manager hands out an instance while a
// video is loaded, and the log level is only kept.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {

    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
