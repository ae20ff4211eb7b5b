/*
 * Builds the option lists for choice dialogs, one ChooseDialogModel per option, and marks which
 * option starts checked. Each static init method creates fresh instances, fills text and, where
 * needed, type or the remark pair, then runs a selection pass against the current value it is
 * given. The fields are public and mutable, so a dialog can flip checked or fill remark on the
 * returned objects directly. The text-based builders match with exact String.equals on text, while
 * initFontSizeChoose matches the integer type; type stays 0 in the sex and exchange-reason lists.
 */
package com.vellalix.common.dialog.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseDialogModel implements Serializable {
    //是否已选中
    public boolean checked;
    //选择的内容显示
    public String text;
    //选择类型id
    public int type;
    //选择类型备注
    public String remark;
    //该项是否需要要显示输入
    public boolean needRemark;

    @Override
    public String toString() {
        return "ChooseDialogModel{" +
                "checked=" + checked +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", needRemark=" + needRemark +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Returns three fixed options in the order 男, 女, 保密, with the last one checked by default. If
     * selectShowText equals one of the three texts, that entry becomes the only checked one; a
     * null or unmatched value leaves the default in place.
     */
    public static List<ChooseDialogModel> initSexChoose(String selectShowText) {
        //男
        List<ChooseDialogModel> dialogModelList = new ArrayList<>();
        ChooseDialogModel cdmMan = new ChooseDialogModel();
        cdmMan.text = "男";
        cdmMan.checked = false;
        dialogModelList.add(cdmMan);
        //女
        ChooseDialogModel cdmWoman = new ChooseDialogModel();
        cdmWoman.text = "女";
        cdmWoman.checked = false;
        dialogModelList.add(cdmWoman);
        //保密
        ChooseDialogModel cdmPrivacy = new ChooseDialogModel();
        cdmPrivacy.text = "保密";
        cdmPrivacy.checked = true;
        dialogModelList.add(cdmPrivacy);

        //编辑选中状态
        boolean containSelect = false;
        for (ChooseDialogModel cdm : dialogModelList) {
            if (cdm.text.equals(selectShowText)) {
                containSelect = true;
                break;
            }
        }
        if (containSelect) {
            for (ChooseDialogModel cdm : dialogModelList) {
                if (cdm.text.equals(selectShowText)) {
                    cdm.checked = true;
                } else {
                    cdm.checked = false;
                }
            }
        }

        return dialogModelList;
    }

    /**
     * Creates one option per key of typeMap, with the key as type and the mapped value as text.
     * List order follows the map's key iteration order, so a HashMap gives no fixed order and a
     * TreeMap gives ascending keys. Example: {1:A, 2:B} with B checks only the type 2 entry.
     */
    public static List<ChooseDialogModel> initTypeChoose(String selectShowText, Map<Integer, String> typeMap) {
        List<ChooseDialogModel> dialogModelList = new ArrayList<>();
        for (int type : typeMap.keySet()) {
            ChooseDialogModel cdm = new ChooseDialogModel();
            cdm.text = typeMap.get(type);
            cdm.checked = false;
            cdm.type = type;
            dialogModelList.add(cdm);
        }

        //编辑选中状态
        boolean containSelect = false;
        for (ChooseDialogModel cdm : dialogModelList) {
            if (cdm.text.equals(selectShowText)) {
                containSelect = true;
                break;
            }
        }
        // No entry is checked when nothing matches, because every entry was created unchecked. If
        // several keys map to the same matching text, each of them is checked.
        if (containSelect) {
            for (ChooseDialogModel cdm : dialogModelList) {
                if (cdm.text.equals(selectShowText)) {
                    cdm.checked = true;
                } else {
                    cdm.checked = false;
                }
            }
        }

        return dialogModelList;
    }

    /**
     * Builds two options with type 1 and type 2 and checks the one whose type equals fontSize, so
     * fontSize 2 checks the second. Any other value, such as 0 or 3, leaves both unchecked,
     * because this list has no default.
     */
    public static List<ChooseDialogModel> initFontSizeChoose(int fontSize) {
        List<ChooseDialogModel> dialogModelList = new ArrayList<>();
        ChooseDialogModel biggerModel = new ChooseDialogModel();
        biggerModel.text = "1";
        biggerModel.checked = false;
        biggerModel.type = 1;
        dialogModelList.add(biggerModel);

        ChooseDialogModel defaultFontModel = new ChooseDialogModel();
        defaultFontModel.text = "2";
        defaultFontModel.checked = false;
        defaultFontModel.type = 2;
        dialogModelList.add(defaultFontModel);

        for (ChooseDialogModel model : dialogModelList){
            if (model.type == fontSize){
                model.checked = true;
            } else {
                model.checked = false;
            }
        }

        return dialogModelList;
    }

    /**
     * 初始化退货原因选择列表
     */
    public static List<ChooseDialogModel> initExchangeReasonChoose(String selectShowText, List<String> reasonList, String otherReason) {
        // Each reason whose text contains 其他 anywhere gets needRemark set and otherReason as its
        // remark, so more than one entry can ask for input. If no reason contains it, a plain 其他
        // entry is appended last. Detection here uses contains, but selection below uses exact
        // equality: with reasons [A, 其他原因], only 其他原因 checks the last entry.
        List<ChooseDialogModel> dialogModelList = new ArrayList<>();
        boolean containsOther = false;
        for (String reason : reasonList) {
            ChooseDialogModel cdm = new ChooseDialogModel();
            cdm.text = reason;
            cdm.checked = false;
            if (reason.contains("其他")) {
                cdm.needRemark = true;
                cdm.remark = otherReason;
                containsOther = true;
            }
            dialogModelList.add(cdm);
        }
        //没有"其他"项时补上
        if (!containsOther) {
            ChooseDialogModel cdmOther = new ChooseDialogModel();
            cdmOther.text = "其他";
            cdmOther.checked = false;
            cdmOther.needRemark = true;
            cdmOther.remark = otherReason;
            dialogModelList.add(cdmOther);
        }

        //编辑选中状态
        boolean containSelect = false;
        for (ChooseDialogModel cdm : dialogModelList) {
            if (cdm.text.equals(selectShowText)) {
                containSelect = true;
                break;
            }
        }
        // With no match every entry stays unchecked, because each one was created with checked
        // false.
        if (containSelect) {
            for (ChooseDialogModel cdm : dialogModelList) {
                if (cdm.text.equals(selectShowText)) {
                    cdm.checked = true;
                } else {
                    cdm.checked = false;
                }
            }
        }

        return dialogModelList;
    }
}
