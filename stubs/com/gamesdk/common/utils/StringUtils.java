package com.gamesdk.common.utils;

/** Stand-in for the game's common library: string checks. */
public class StringUtils {

    public static boolean isNotBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
