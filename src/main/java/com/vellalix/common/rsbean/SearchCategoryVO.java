/*
 * Describes a search category by its id, name, group name and child category list, with toString
 * for logging.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.List;

public class SearchCategoryVO implements Serializable {

	public String categoryId;
    public String categoryName;
    public String groupName;
    public List<SonProductCategoryVO> sonCategorys;

    /**
     * Sets only the id and name; groupName and sonCategorys stay null until they are assigned
     * directly.
     */
    public SearchCategoryVO(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public String toString() {
        // Prints groupName under the label zoneName.
        return "SearchCategoryVO{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", zoneName='" + groupName + '\'' +
                ", sonCategorys=" + sonCategorys +
                '}';
    }
}
