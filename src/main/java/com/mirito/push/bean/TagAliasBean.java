/*
 * Carries one tag or alias command to the push layer: action picks one of four operations, and the
 * caller fills only the matching field, tags for tag actions or alias for alias actions.
 */
package com.mirito.push.bean;

import java.io.Serializable;
import java.util.Set;

/**
 * Tag、别名传递的对象
 */
public class TagAliasBean implements Serializable {
    public enum ActionEnum {
        添加Tag(1), 移除Tag(2), 添加Alias(3), 移除Alias(4);
        int action;

        ActionEnum(int action) {
            this.action = action;
        }
    }

    /**
     * 当前操作的指令
     */
    public ActionEnum action;
    /**
     * 当前为Tag操作时，存放指定的tags
     */
    public Set<String> tags;
    /**
     * 当前为Alias操作时，存放指定的别名
     */
    public String alias;

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                '}';
    }
}
