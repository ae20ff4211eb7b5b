package com.mirito.ydatabase.tools;

/**
 * @Description: 商品供应方式
 */
public enum SaleMode {
	
    /**
     * 全部类型
     */
    全部(-1),

    /**
     * 代营
     */
    代营(0),

    /**
     * 自营
     */
    自营(1),

    /**
     * 合作
     */
    合作(2),
    
    /**
     * 寄售 
     */
    寄售(3),

    /**
     * 经销商
     **/
    经销商(6),

    /**
     * 包销产品
     **/
    包销产品(8);
    
    /**
     * Numeric code for each mode. The codes skip 4, 5 and 7, so ordinal() cannot stand in for this
     * value.
     */
    public int model;

    SaleMode(int model) {
        this.model = model;
    }

}
