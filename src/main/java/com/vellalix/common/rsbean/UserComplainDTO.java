/*
 * Describes one complaint option by title and type text, with an isSelected flag that callers set
 * and read directly.
 */
package com.vellalix.common.rsbean;

public class UserComplainDTO {
    public String titleName;
    public String type;
    public boolean isSelected;

    @Override
    public String toString() {
        return "UserComplainDTO{" +
                "titleName='" + titleName + '\'' +
                ", type=" + type +
                ", isSelected='" + isSelected + '\'' +
                '}';
    }
}
