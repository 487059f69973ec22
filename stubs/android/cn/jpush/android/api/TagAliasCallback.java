package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's TagAliasCallback (the served jiguang-sdk is the server-side SDK): told how
 * setting the alias and tags ended (code 0 = ok).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
