/*
 * Holds an address for display and derives text from its region fields (province, city, county,
 * street) and detailAddress. The full, detail, product and product-detail formatters share one
 * step: every occurrence of each region name is cut out of detailAddress before the names are
 * joined back in front. This means a detailAddress that already repeats the region is not shown
 * twice. A final replace of "null" hides fields that were null in string concatenation.
 * isAppDefault compares this address with one kept in local storage, and the
 * getAndDefaultTagAddress overloads put a styled tag before the full text of a default address.
 */
package com.vellalix.common.rsbean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.vellalix.common.tools.SPStorage;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;

public class UserAddressVO implements Serializable{
    public String addressId;
    public boolean canModify;
    public String city;
    public String contact;
    public String county;
    public boolean defaultAddress = false;
    public int deliveryMode;
    public String detailAddress;
    public boolean fromLocation;
    public String houseNumber;
    public double latitude;
    public String locationAddress;
    public double longitude;
    public String mobileNo;
    public boolean needCheck;
    public String needCheckReason;
    public String province;
    public int state;
    public String street;
    public String warehouseId;
    public String streetId;
    public boolean amongstDeliveryRange;
    public boolean canDelete;
    public String autoReviseFullAddress;//服务器返回的，预备使用的新地址

    @Override
    public String toString() {
        return "UserAddressVO{" +
                "addressId='" + addressId + '\'' +
                ", canModify=" + canModify +
                ", city='" + city + '\'' +
                ", contact='" + contact + '\'' +
                ", county='" + county + '\'' +
                ", defaultAddress=" + defaultAddress +
                ", deliveryMode=" + deliveryMode +
                ", detailAddress='" + detailAddress + '\'' +
                ", fromLocation=" + fromLocation +
                ", houseNumber='" + houseNumber + '\'' +
                ", latitude=" + latitude +
                ", locationAddress='" + locationAddress + '\'' +
                ", longitude=" + longitude +
                ", mobileNo='" + mobileNo + '\'' +
                ", needCheck=" + needCheck +
                ", needCheckReason='" + needCheckReason + '\'' +
                ", province='" + province + '\'' +
                ", state=" + state +
                ", street='" + street + '\'' +
                ", warehouseId='" + warehouseId + '\'' +
                ", streetId='" + streetId + '\'' +
                ", amongstDeliveryRange=" + amongstDeliveryRange +
                ", canDelete=" + canDelete +
                '}';
    }

    public UserAddressVO() {
    }

    /**
     * Copies the shared fields from a DTO, forces canModify to true and takes state from the
     * caller. deliveryMode, needCheck, needCheckReason, warehouseId, amongstDeliveryRange and
     * autoReviseFullAddress keep their defaults, and the DTO's telephone, zipCode, correctType and
     * sourceAddressId are not carried over.
     */
    public UserAddressVO(UserAddressDTO userAddressDTO, int state) {
        this.addressId = userAddressDTO.addressId;
        this.contact = userAddressDTO.contact;
        this.mobileNo = userAddressDTO.mobileNo;
        this.province = userAddressDTO.province;
        this.city = userAddressDTO.city;
        this.county = userAddressDTO.county;
        this.detailAddress = userAddressDTO.detailAddress;
        this.defaultAddress = userAddressDTO.defaultAddress;
        this.street = userAddressDTO.street;
        this.streetId = userAddressDTO.streetId;
        this.houseNumber = userAddressDTO.houseNumber;
        this.fromLocation = userAddressDTO.fromLocation;
        this.canModify = true;
        this.latitude = userAddressDTO.latitude;
        this.longitude = userAddressDTO.longitude;
        this.locationAddress = userAddressDTO.locationAddress;
        this.canDelete = userAddressDTO.canDelete;
        this.state = state;
    }


    /**
     * 获取完整地址信息
     * @return
     */
    public String getFullAddress() {

        // Example: province "P", city "C", county "D", street "S" and detailAddress "PCDS Rm 5".
        // The removals leave " Rm 5", and the result is "PCDS Rm 5". Because replace removes every
        // occurrence, a region name that also appears later in the house details is cut from there
        // too.
        String prefix_detailAddress = detailAddress;
        // When StringUtil.isEmpty(detailAddress) holds, detailAddress is used unchanged, even if null.
        if(  StringUtil.isEmpty(detailAddress)){

        }else{
            // The StringUtil.nullToEmpty result for each region field is removed from detailAddress in the
            // order province, city, county, street, before those fields are prefixed again. An
            // earlier removal can change what a later one matches.
            prefix_detailAddress = detailAddress.replace(StringUtil.nullToEmpty(province), "").replace(StringUtil.nullToEmpty(city), "")
                    .replace(StringUtil.nullToEmpty(county), "").replace(StringUtil.nullToEmpty(street),"");
        }

        // A null field concatenates as the text "null", and this replace removes it. Any literal
        // "null" inside the address text is removed as well.
        return (province + city + county + street + prefix_detailAddress).replace("null", "");
    }


    /**
     *  获取省+市+区+街道的地址
     *  @return
     */
    public String getCityAddress(){
        // Fields for which StringUtil.isEmpty holds are skipped, and parts are joined with no separator.
        StringBuffer buffer = new StringBuffer();
        if(!StringUtil.isEmpty(province)){
            buffer.append(province);
        }
        if(!StringUtil.isEmpty(city)){
            buffer.append(city);
        }
        if(!StringUtil.isEmpty(county)){
            buffer.append(county);
        }
        if(!StringUtil.isEmpty(street)){
            buffer.append(street);
        }
        return buffer.toString().replace("null","");
    }

    /**
     * 获取去掉省市区街道后的详细地址
     * @return
     */
    public String getDetailsAddress() {
        String prefix_detailAddress = detailAddress;
        // Unlike getFullAddress, this returns null instead of the raw detailAddress when
        // StringUtil.isEmpty(detailAddress) holds, so callers must handle null.
        if(  StringUtil.isEmpty(detailAddress)){
            return null;
        }else{
            prefix_detailAddress = detailAddress.replace(StringUtil.nullToEmpty(province), "")
                    .replace(StringUtil.nullToEmpty(city), "").replace(StringUtil.nullToEmpty(county), "")
                    .replace(StringUtil.nullToEmpty(street), "");
        }
        // No region prefix is added and nothing is trimmed. With the values from the
        // getFullAddress example, the result is " Rm 5", leading space included.
        return prefix_detailAddress.replace("null","");
    }

    /**
     * Returns street, a space, then detailAddress with the region names cut out. With the
     * getFullAddress example values this gives "S  Rm 5". A null street leaves only the space,
     * because the final replace drops "null".
     */
    public String getProductAddress(){
        String prefix_detailAddress = detailAddress;
        if(  StringUtil.isEmpty(detailAddress)){

        }else{
            prefix_detailAddress = detailAddress.replace(StringUtil.nullToEmpty(province), "").replace(StringUtil.nullToEmpty(city), "")
                    .replace(StringUtil.nullToEmpty(county), "").replace(StringUtil.nullToEmpty(street),"");
        }
        return (street + " " + prefix_detailAddress).replace("null", "");
    }

    public String getProductDetailAddressStr(){
        String prefix_detailAddress = detailAddress;
        if(  StringUtil.isEmpty(detailAddress)){

        }else{
            prefix_detailAddress = detailAddress.replace(StringUtil.nullToEmpty(province), "").replace(StringUtil.nullToEmpty(city), "")
                    .replace(StringUtil.nullToEmpty(county), "").replace(StringUtil.nullToEmpty(street),"");
        }
        // Space-separated form of the full address; the example values give "P C D S  Rm 5". A
        // null field loses its word but keeps its surrounding spaces, so gaps widen.
        return (province + " " + city  + " " + county  + " " + street + " " + prefix_detailAddress).replace("null", "");
    }

    /**
     * True only when a stored app-default address exists, this address has a non-null addressId,
     * and the two ids are equal. Storage is read again on every call.
     */
    public boolean isAppDefault(Context ctx) {
        boolean flag;
        UserAddressVO addressVO = SPStorage.getUserAppDefaultAddress(ctx);
        if (null != addressVO && null != addressId) {
            flag = addressId.equals(addressVO.addressId);
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 获取带默认地址标签的地址
     */
    public CharSequence getAndDefaultTagAddress(Context ct){
        // The overloads fill in defaults one step at a time: this tag text, then text size 14,
        // then radius 10, ending in the four-argument form.
        return getAndDefaultTagAddress(ct,"默认地址");
    }

   public CharSequence getAndDefaultTagAddress(Context ct,String tag){
       return getAndDefaultTagAddress(ct,tag,14);
   }

   public CharSequence getAndDefaultTagAddress(Context ct,String tag,float tagTextSize){
       return getAndDefaultTagAddress(ct,tag,tagTextSize,10);
   }

    /**
     * 获取地址的显示，并添加标签
     * @param ct
     * @param tag
     * @param tagTextSize
     * @return
     */
    public CharSequence getAndDefaultTagAddress(Context ct,String tag, float tagTextSize, float radius){
        // For a default address the tag is prepended to getFullAddress() and a
        // RoundBackgroundColorSpan covers exactly the first tag.length() characters, so tag must
        // not be null. A non-default address returns the plain full address with no tag and no
        // span.
        if(this.defaultAddress){
            String str =  tag + getFullAddress() ;
            SpannableString ss = new SpannableString(str);
            RoundBackgroundColorSpan fcsYellow = new RoundBackgroundColorSpan(ct,R.color.colorPrimary,R.color.text_white,tag,tagTextSize,radius,true);
            ss.setSpan(  fcsYellow, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }else{
            return getFullAddress();
        }
    }

}
