/*
 * Holds constants shared across the app: marker strings, a purchase cap, paired API version and
 * partner strings, two mutable static fields, and many enums. Most enums pair a Chinese-named
 * constant with an integer (or string) code that a private constructor stores in a public field.
 * Some add static lookups that turn a code back into a constant, a display string (often from
 * name()), or an Android drawable or color resource id. Switch-based lookups match literal numbers
 * and must be edited by hand when a code changes, while the ternary chains and the values() scan
 * read the enum fields. No lookup throws on an unknown code; each falls back to a fixed result.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.commonbusiness.common.tools.ResourceManger;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;

import java.util.List;

/**
 * API 常量值
 */

public final class ApiConstants {
    // 经销商标记
    public static final String DEALER_TAG = "##经销商##";
    // 失效商品标记
    public static final String INVALID_TAG = "##失效商品##";

    // 起批买量,该产品限购（最大值）
    public static final int MAX_BUY_COUNT = 10000;

    /**
     * Each API version comes as a pair, a version string and a partner string, with 1.0 and 2.0
     * declared side by side. Nothing in this class chooses between the pairs; VersionType further
     * down holds separate v1/v2 strings.
     */
    public static final String VERSION1_API_VERSION = "1.0";
    public static final String VERSION1_PARTER = "EJP1.0";
    public static final String VERSION2_API_VERSION = "2.0";
    public static final String VERSION2_PARTER = "EJP2.0";
    /**
     * A plain prefix string; this class never concatenates anything onto it.
     */
    public static final String VERSION_API_TAG = "Android_";

    // 计算出的总价格，下单中提交的时候用 默认为空
    public static String totalPayAmount = "";

    // 最新版本warehouseId和一些产品数据
    public static List<PurchaseColumnListVO> stockDataList = null;

    // 切换logo
    public enum LogoType {
        /**
         * Codes run 0–2 in declaration order. The enum has no lookup method, so callers must
         * compare against type themselves.
         */
        默认(0),
        Day618(1),
        端午节(2);

        /**
         * The field is public, so callers read the code directly rather than through a getter.
         */
        public int type;

        private LogoType(int val) {
            type = val;
        }
    }

    // 地址校正类型
    public enum AddressCorrectType {
        /**
         * Codes 0–2 follow declaration order, so type currently equals ordinal() for each
         * constant.
         */
        手动编辑(0), 自动校正(1), 无需校正(2);

        public int type;

        private AddressCorrectType(int mode) {
            this.type = mode;
        }
    }

    // 认证入口类型
    public enum CertEntry {
        /**
         * The trailing comma before the semicolon is legal Java and leaves this single-constant
         * list open for more entries.
         */
        支付实名认证(0),;
        public int value;

        private CertEntry(int v) {
            this.value = v;
        }

        /**
         * The switch has only a default branch, so every input returns 支付实名认证, code 0 and any
         * other number alike.
         */
        public static CertEntry getCertEntry(int type) {
            switch (type) {

                default:
                    return 支付实名认证;
            }
        }
    }

    /**
     * 百凌支付审核状态 0 未授信 1审核中 2->授信成功 3->授信失败
     */
    public enum BaiLingPayState {
        /**
         * Codes 0–3 follow declaration order. getStateName below returns an action label for a
         * code, not these constant names.
         */
        未授信(0), 审核中(1), 授信成功(2), 授信失败(3);
        public int type;

        private BaiLingPayState(int mode) {
            this.type = mode;
        }

        /**
         * Returns a button-style label rather than the state: 0, 3 and any unknown code give
         * "去申请", 1 gives "审核中", and 2 (授信成功) gives an empty string, so a caller showing this text
         * shows nothing once credit is granted.
         */
        public static String getStateName(int type) {
            switch (type) {
                case 0:
                   return "去申请";
                case 1:
                    return "审核中";
                case 2:
                    return "";
                case 3:
                    return "去申请";

                default:
                    return "去申请";
            }
        }
    }

    // 客户投诉订单的状态定义
    public enum ComplaintsState {
        /**
         * Seven states with codes 0–6. The two lookups below compare against these state fields,
         * so they follow any change to the constructor arguments.
         */
        待客服处理(0), 待城市经理处理(1), 待客服审核(2), 不予处理(3), 处理中(4), 已处理(5), 已取消(6),;

        public int state;

        private ComplaintsState(int state) {
            this.state = state;
        }

        public static String getState(int type) {
            // Display text comes from name(), so renaming a constant changes what is shown. Codes
            // are checked in declaration order; any unknown code is not matched and yields
            // 待客服处理's name.
            return type == 待客服处理.state ? 待客服处理.name() : (type == 待城市经理处理.state ?
                    待城市经理处理.name() : (type == 待客服审核.state ? 待客服审核.name() : (type == 不予处理.state ? 不予处理.name() : (type == 处理中.state ?
                    处理中.name() : (type == 已处理.state ? 已处理.name() : (type == 已取消.state ? 已取消.name() : 待客服处理.name()))))));
        }

        /**
         * Collapses the seven codes into shorter labels. 0, 1, 2 and unknown codes give "待处理", 3
         * (不予处理) gives "已处理", and 4, 5 and 6 give their own constant names. Example:
         * getStateText(3) returns "已处理", while getState(3) returns "不予处理".
         */
        public static String getStateText(int type) {
            return type == 待客服处理.state ? "待处理" : (type == 待城市经理处理.state ?
                    "待处理" : (type == 待客服审核.state ? "待处理" : (type == 不予处理.state ? "已处理" : (type == 处理中.state ?
                    处理中.name() : (type == 已处理.state ? 已处理.name() : (type == 已取消.state ? 已取消.name() : "待处理"))))));
        }
    }

    // 个人中心我的工具
    public enum UserInfoMyToolsState {
        /**
         * Codes 0–14 are contiguous in declaration order, so type equals ordinal() for every
         * constant; inserting a constant anywhere but the end would make the two differ.
         */
        常购清单(0), 商品收藏(1), 店铺收藏(2), 我的足迹(3), 价格举报(4), 易酒批答题(5), 邀请好友(6), 进货指南(7), 招商项目(8), 店铺资料(9), 收货地址(10), 修改密码(11), 领券中心(12), 投诉建议(13), 快捷进货(14);

        public int type;

        private UserInfoMyToolsState(int type) {
            this.type = type;
        }
    }

    // 加入我的货架的结果状态
    public enum MyShelfState {
        /**
         * Codes start at 1, so 0 matches no constant here. The enum has no lookup, so callers
         * compare the type field themselves.
         */
        有对应SKU成功加入我的货架(1), 有产品信息无对应SKU(2), 无对应产品信息需要用户申请(3), 产品无sku且已经添加(4), 该产品无法加入货架(5);

        public int type;

        private MyShelfState(int type) {
            this.type = type;
        }

    }

    // 我的收藏，店铺的收藏 独家包销等类型
    public enum FavoriteProductType {
        /**
         * Only two kinds, 0 and 1.
         */
        普通(0), 独家包销(1);

        public int type;

        private FavoriteProductType(int type) {
            this.type = type;
        }
    }

    // 满赠参与方式
    public enum AttachedGiftType {
        /**
         * Codes 0–2 name how a gift promotion is joined; no lookup method, so callers compare
         * type.
         */
        按累计参与(0), 按订单参与(1), 仅首单满赠(2);

        public int type;

        private AttachedGiftType(int mode) {
            this.type = mode;
        }
    }

    // 满赠活动的计算模式
    public enum AttachedGiftGiveMode {
        /**
         * Two calculation modes, 0 and 1.
         */
        普通模式(0), 倍增模式(1);

        public int type;

        private AttachedGiftGiveMode(int mode) {
            this.type = mode;
        }
    }

    // 购物车活动的计算类型
    public enum ShopCartDiscountType {
        /**
         * Codes 0–2 select what a cart discount is measured by: item count, order amount or
         * small-unit count.
         */
        产品件数(0), 按订单金额(1), 按产品小单位数(2);

        public int type;

        private ShopCartDiscountType(int discountType) {
            this.type = discountType;
        }
    }

    // 找货投诉状态
    public enum FindProductState {
        /**
         * Three states, 0–2. FeedbackHandleState further down uses different codes for similar
         * names, so the two enums cannot be swapped.
         */
        未处理(0), 已处理(1), 不予处理(2);

        public int state;

        private FindProductState(int state) {
            this.state = state;
        }
    }

    // 用户的审核状态0：待审核，1启用,2冻结,3审核未通过
    public enum UserAuditState {
        /**
         * Codes 0–3 in declaration order.
         */
        待审核(0), 启用(1), 冻结(2), 审核未通过(3);

        public int state;

        private UserAuditState(int state) {
            this.state = state;
        }
    }

    // 包销状态 0：待发布，1：招商中，2：包销中，3：下架，4：作废
    public enum UnderwritingState {
        /**
         * Codes 0–4 in declaration order.
         */
        待发布(0), 招商中(1), 包销中(2), 下架(3), 作废(4);

        public int state;

        private UnderwritingState(int state) {
            this.state = state;
        }
    }

    // 寄售申请 状态
    public enum ContactState {
        /**
         * Codes 0–5 in declaration order; the field is named contactState rather than state.
         */
        申请中(0), 待签约(1), 待付保证金(2), 合约中(3), 已解约(4), 不通过(5);

        public int contactState;

        private ContactState(int contactState) {
            this.contactState = contactState;
        }
    }

    // ---------------用户登录相关类型定义-----------------//
    // 登录类型
    public enum LoginType {
        /**
         * 0 stands for not logged in, so the numeric login kinds start at 1.
         */
        未登录(0), 密码(1), 验证码(2), 微信(3), 游客(4);

        public int loginType;

        private LoginType(int loginType) {
            this.loginType = loginType;
        }
    }

    // 兑奖申请的状态
    public enum AwardOrderState {
        /**
         * Codes start at 1 rather than 0, so 0 matches no constant.
         */
        待收取(1), 待兑奖(2), 已兑奖(3), 已取消(4), 已拒绝(5), 已删除(6), 已收取(7);

        public int state;

        private AwardOrderState(int state) {
            this.state = state;
        }
    }

    // 兑奖的状态
    public enum AwardState {
        /**
         * English-named states with codes 1–4; there is no 0.
         */
        NOT_REDEEMED(1), REDEEMED(2), NOT_ARRIVAL(3), ARRIVAL(4);

        public int state;

        private AwardState(int state) {
            this.state = state;
        }
    }

    // Award类型
    public enum AwardType {
        /**
         * English-named kinds with codes 1–4; there is no 0.
         */
        BONUS(1), CASH(2), ENTITY(3), GIFT(4);

        public int type;

        private AwardType(int type) {
            this.type = type;
        }
    }

    // 兑奖产品的操作类型
    public enum AwardHandleType {
        /**
         * Operation codes 0–2 for add, edit and delete.
         */
        新增(0), 修改(1), 删除(2);

        public int type;

        private AwardHandleType(int type) {
            this.type = type;
        }
    }

    // 经销商收藏状态
    public enum DealerFavoriteType {
        /**
         * 启用 is declared first but holds 1 and 停用 holds 0, so ordinal() and type are opposite for
         * both constants.
         */
        启用(1), 停用(0);

        public int type;

        private DealerFavoriteType(int type) {
            this.type = type;
        }
    }

    // 查询条件显示方式
    public enum SearchMode {
        /**
         * Filter codes 0–10 in declaration order. getName below returns a shorter label than
         * name() for several of them.
         */
        仅看自营(0), 易久批配送(1), 仅看有货(2), 仅看统采(3), 参加促销活动(4), 参加订单满减(5), 参加满赠(6), 赠红包(7), 可用红包(8), 无忧退货(9), 可用优惠券(10);
        public int mode;
        private SearchMode(int mode) {
            this.mode = mode;
        }
        /**
         * Matches literal numbers, not the mode fields. For 0–3, 8 and 9 it returns the constant's
         * name; for 4–7 and 10 it returns a shorter literal, e.g. getName(5) gives "满减" instead of
         * "参加订单满减". Unknown codes fall back to 仅看自营's name.
         */
        public static String getName(int code) {
            switch (code) {
                case 0:
                    return 仅看自营.name();
                case 1:
                    return 易久批配送.name();
                case 2:
                   return 仅看有货.name();
                case 3:
                    return 仅看统采.name();
                case 4:
                    return "参与促销";
                case 5:
                    return "满减";
                case 6:
                    return "满赠";
                case 7:
                    return "返红包";
                case 8:
                   return 可用红包.name();
                case 9:
                    return 无忧退货.name();
                case 10:
                    return "可用券";
                default:
                    return 仅看自营.name();
            }
        }
    }

    // 商品的配送模式
    public enum ProductDeliveryMode {
        /**
         * Two delivery modes, 0 and 1.
         */
        酒批配送(0), 入驻商配送(1);

        public int mode;

        private ProductDeliveryMode(int mode) {
            this.mode = mode;
        }
    }

    // 添加到购物车中的类型
    public enum AddShopCartType {
        /**
         * Source codes 0–19 are contiguous in declaration order, so type equals ordinal() for each
         * constant.
         */
        所有(0), 常购清单(1), 为你推荐(2), 猜你喜欢(3), 利润产品(4), 凑单活动列表(5), 打折促销活动列表(6), 限时惠活动列表(7), 活动按原价(8), 首页(9), 我的收藏(10), 优惠券可用产品(11), 我的足迹(12), 大宗商品(13), 搜索列表(14), 类目组合(15), 清仓区(16), 组合详情(17), 组合列表(18), 商品详情(19);

        public int type;

        private AddShopCartType(int val) {
            type = val;
        }
        /**
         * For 0–19 it returns the name() of the constant holding that code, which matches
         * values()[code].name() as long as the codes stay contiguous from 0. Any other code,
         * negative or above 19, gives 所有. Example: getType(14) returns "搜索列表".
         */
        public static String getType(int code) {
            switch (code) {
                case 0:
                    return 所有.name();
                case 1:
                    return 常购清单.name();
                case 2:
                    return 为你推荐.name();
                case 3:
                    return 猜你喜欢.name();
                case 4:
                    return 利润产品.name();
                case 5:
                    return 凑单活动列表.name();
                case 6:
                    return 打折促销活动列表.name();
                case 7:
                    return 限时惠活动列表.name();
                case 8:
                    return 活动按原价.name();
                case 9:
                    return 首页.name();
                case 10:
                    return 我的收藏.name();
                case 11:
                    return 优惠券可用产品.name();
                case 12:
                    return 我的足迹.name();
                case 13:
                    return 大宗商品.name();
                case 14:
                    return 搜索列表.name();
                case 15:
                    return 类目组合.name();
                case 16:
                    return 清仓区.name();
                case 17:
                    return 组合详情.name();
                case 18:
                    return 组合列表.name();
                case 19:
                    return 商品详情.name();
                default:
                    return 所有.name();
            }
        }
    }

    // 推送消息 订单类型
    public enum SMSOrderType {
        /**
         * Codes start at 1: 1 for a normal order, 2 for a return.
         */
        普通(1), 退货(2);

        public int type;

        private SMSOrderType(int ty) {
            type = ty;
        }

        /**
         * Maps 1 and 2 to their constants. 0 and every other code return 普通, so an unknown code
         * cannot be told apart from 1.
         */
        public static SMSOrderType getOrderType(int type) {
            switch (type) {
                case 1:
                    return SMSOrderType.普通;
                case 2:
                    return SMSOrderType.退货;

                default:
                    return SMSOrderType.普通;
            }
        }
    }

    // 推送消息 销售类型
    public enum SMSSaleType {
        /**
         * Codes 1–6 in declaration order.
         */
        打折促销(1), 限时惠(2), 组合(3), 凑单(4), 满赠(5), 满减(6);
        public int type;

        private SMSSaleType(int type) {
            this.type = type;
        }

        /**
         * Covers all six codes. Unknown codes return 打折促销, the same result as 1.
         */
        public static SMSSaleType getSaleType(int type) {
            switch (type) {
                case 1:
                    return 打折促销;
                case 2:
                    return 限时惠;

                case 3:
                    return 组合;
                case 4:
                    return 凑单;
                case 5:
                    return 满赠;
                case 6:
                    return 满减;

                default:
                    return 打折促销;
            }
        }
    }

    // 推送消息 跳转页面code码
    public enum SMSPageCode {
        /**
         * Codes run 0–10, then jump to 20 and 28. Numbers 11–19 and 21–27 have no constant.
         */
        打开APP(0), 商品详情(1), 活动详情(2), 订单详情(3), 我的红包列列表(4), 我的优惠券列列表(5), 找货详情(6), 投诉详情(7), 会员俱乐部(8), 去评价(9), 查看兑奖详情(10), webview(20), 经纪人webview(28);
        public int code;
        private SMSPageCode(int code) {
            this.code = code;
        }
        /**
         * Matches literal numbers. Any code without a case, such as 11 or 25, opens 打开APP, the
         * same as 0.
         */
        public static SMSPageCode getPage(int code) {
            switch (code) {
                case 0:
                    return 打开APP;
                case 1:
                    return 商品详情;
                case 2:
                    return 活动详情;
                case 3:
                    return 订单详情;
                case 4:
                    return 我的红包列列表;
                case 5:
                    return 我的优惠券列列表;
                case 6:
                    return 找货详情;
                case 7:
                    return 投诉详情;
                case 8:
                    return 会员俱乐部;
                case 9:
                    return 去评价;
                case 10:
                    return 查看兑奖详情;
                case 20:
                    return webview;
                case 28:
                    return 经纪人webview;
                default:
                    return 打开APP;
            }
        }
    }

    // 显示价格类型
    // 显示批价
    // 显示会员价
    // 显示凑单价
    // 显示限时惠价格
    public enum PriceDisplayType {
        /**
         * Codes 0–3 select which price variant is shown.
         */
        显示批价(0), 显示会员价(1), 显示凑单价(2), 显示限时惠价格(3);

        public int type;

        private PriceDisplayType(int type) {
            this.type = type;
        }
    }

    /**
     * 抹零方式: 0 下单时抹零，1 司机收款时抹零，2 不进行抹零
     */
    public enum OddBalanceMode {
        /**
         * Codes 0–2 follow the Javadoc above; 关闭抹零 (2) turns rounding off.
         */
        下单时抹零(0), 司机端抹零(1), 关闭抹零(2);

        public int mode;

        private OddBalanceMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * Code 0 allows both delivery and self pickup, while 1 and 2 each allow only one of them.
     */
    public enum AddressDeliveryMode {
        可配送可自提(0), 仅可配送(1), 仅可自提(2);

        public int mode;

        private AddressDeliveryMode(int mode) {
            this.mode = mode;
        }
    }

    // 活动聚合配置
    public enum PromotionGatherLayoutMode {
        /**
         * Layout codes start at 1, so 0 matches no constant.
         */
        网格(1), 左一或右一(2), 左二或右二(3);

        public int mode;

        private PromotionGatherLayoutMode(int mode) {
            this.mode = mode;
        }
    }

    // 活动聚合结果跳转
    public enum PromotionGatherLinkMode {
        /**
         * -1 is a sentinel for an unrecognised link; real link targets run 0–7.
         */
        未知(-1), 某一类活动(0), 某个活动(1), 某个活动中的产品(2), 普通产品(3), 一个类目(4), 一个品牌(5), 一个类目加品牌(6), 食品专区(7);

        public int mode;

        private PromotionGatherLinkMode(int mode) {
            this.mode = mode;
        }

        /**
         * Recognises only 0–3. Codes 4 (一个类目) through 7 (食品专区) fall to default and return 未知, the
         * same as any unrecognised code. Example: getMode(5) returns 未知, not 一个品牌.
         */
        public static PromotionGatherLinkMode getMode(int code) {
            switch (code) {
                case 0:
                    return 某一类活动;
                case 1:
                    return 某个活动;
                case 2:
                    return 某个活动中的产品;
                case 3:
                    return 普通产品;
                default:
                    return 未知;
            }

        }
    }

    // 被聚合活动的展示位置
    public enum PromotionGatherDisplayPosition {
        /**
         * Eighteen slot codes, 0–17, in declaration order.
         */
        左一(0), 左上(1), 左下(2), 右一(3), 右上(4), 右下(5), 上一(6), 上二(7), 上三(8), 上四(9), 下一(10), 下二(11), 下三(12), 下四(13), 下五(14), 下六(15), 下七(16), 下八(17);

        public int displayPosition;

        private PromotionGatherDisplayPosition(int position) {
            this.displayPosition = position;
        }
    }

    // 被聚合活动的列表展示布局类型
    public enum PromotionGatherDisplayType {
        /**
         * Eleven layout codes, 0–10; the last two carry the image size in their names.
         */
        左一右一(0), 左一右二(1), 左二右一(2), 左二右二(3), 上4下4(4), 上2下3(5), 上3下3(6), 上1下6(7), 上1下8(8), 一张大图720x464(9),
        一张大图720x360(10);

        public int type;

        private PromotionGatherDisplayType(int type) {
            this.type = type;
        }

        /**
         * Recognises only 0–3. Codes 4–10 and unknown codes all return 左一右一, so getDisplayType(9)
         * gives 左一右一, not 一张大图720x464.
         */
        public static PromotionGatherDisplayType getDisplayType(int type) {
            switch (type) {
                case 0:
                    return 左一右一;
                case 1:
                    return 左一右二;
                case 2:
                    return 左二右一;
                case 3:
                    return 左二右二;
                default:
                    return 左一右一;
            }

        }
    }

    // 被聚合活动的分类
    public enum PromotionGatherType {
        /**
         * Two kinds, 0 and 1; the trailing comma before the semicolon is legal Java.
         */
        活动聚合(0), 品类聚合(1),;
        public int type;

        /**
         * Returns the code as text via String.valueOf, e.g. 品类聚合.typeStr() is "1".
         */
        public String typeStr() {
            return String.valueOf(type);
        }

        private PromotionGatherType(int type) {
            this.type = type;
        }
    };

    // 首页活动展示的几种类型
    public enum HomePromotionDisplayType {
        /**
         * Codes 0–3 in declaration order.
         */
        活动大图(0), 水平平铺(1), 左右平铺(2), 上下平铺(3);

        public int type;

        private HomePromotionDisplayType(int type) {
            this.type = type;
        }

        /**
         * Covers all four codes. Unknown codes return 活动大图, the same result as 0.
         */
        public static HomePromotionDisplayType getDisplayType(int type) {
            switch (type) {
                case 0:
                    return 活动大图;
                case 1:
                    return 水平平铺;
                case 2:
                    return 左右平铺;
                case 3:
                    return 上下平铺;
                default:
                    return 活动大图;
            }

        }

    }

    // 本地热销、赚钱精选页面的类型
    public enum HomeProductProductType {
        /**
         * Codes start at 1.
         */
        本地热销(1), 赚钱精选(2);

        public int type;

        private HomeProductProductType(int type) {
            this.type = type;
        }
    }

    // 产品的显示方式 0一行一个 1一行两个
    public enum HomeProductDisplayType {
        /**
         * 0 means one product per row and 1 means two.
         */
        一行一个(0), 一行两个(1);

        public int type;

        private HomeProductDisplayType(int type) {
            this.type = type;
        }
    }

    // 首页模板类型
    public enum HomeTemplateType {
        /**
         * -1 is a sentinel. Code 12 has no constant, and 今日秒杀 is 13.
         */
        未知(-1), 页头广告(0), 导航栏(1), 酒批通知(2), 活动聚合(3), 活动列表(4), 客服电话(5), 页中广告(6), 本地热销(7), 赚钱精选(8), 视频广告(9), 首页推荐店铺(10), 全国页头广告(11), 今日秒杀(13);

        public int type;

        private HomeTemplateType(int type) {
            this.type = type;
        }
    }

    /**
     * Codes 0–2 name which kind of user class a value belongs to.
     */
    public enum UserClassTypeEm {
        // 类型（0：价格类别，1：展示类别，2：区域类别）
        价格类别(0), 展示类别(1), 区域类别(2);

        public int type;

        private UserClassTypeEm(int type) {
            this.type = type;
        }
    }

    // 用户显示类型
    public enum DisplayClassEm {
        /**
         * The same three store kinds appear in CategoryClassEm with codes one higher, because that
         * enum reserves 0 for 老版酒批.
         */
        烟酒店(0), 便利店(1), 餐饮店(2);

        public int type;

        private DisplayClassEm(int type) {
            this.type = type;
        }
    }

    // 类目显示方案 新老版
    public enum CategoryClassEm {
        // 老版酒批=0,烟酒店=1,便利店=2,餐饮店=3
        老版酒批(0), 烟酒店(1), 便利店(2), 餐饮店(3);

        /**
         * Codes 0–3; see the note on DisplayClassEm about the offset of one.
         */
        public int type;

        private CategoryClassEm(int type) {
            this.type = type;
        }
    }

    public enum ProductCategoryType {
        /**
         * Codes 1–6; there is no 0.
         */
        赚钱推荐(1), 清仓区(2), 普通类目(3), 独家包销(4), 我的货架(5), 今日优惠(6);

        public int type;

        private ProductCategoryType(int type) {
            this.type = type;
        }
    }

    public enum OddBalanceEventType {
        /**
         * Event codes 0–5; the trailing comma before the semicolon is legal Java.
         */
        下单(0), 订单取消(1), 订单审核失败(2), 订单配送失败(3), 订单部分配送自动计算(4), 订单部分配送手动调整(5),;
        public int type;

        private OddBalanceEventType(int type) {
            this.type = type;
        }

        /**
         * Compares against the type fields for 0–4. Anything else, including 5 and any unknown
         * code, yields "部分配送手动调整". Example: 3 gives "配送失败", and 99 also gives "部分配送手动调整".
         */
        public static String getEventTypeString(int type) {
            return type == 下单.type ? "下单成功" : (type == 订单取消.type ? "订单取消" : (type ==
                    订单审核失败.type ? "审核失败" : (type == 订单配送失败.type ? "配送失败" : (type == 订单部分配送自动计算.type ?
                    "部分配送自动计算" : "部分配送手动调整"))));
        }
    }

    public enum DeliveryMode {
        /**
         * Codes 0–2 in declaration order.
         */
        易久批配送(0), 仓库自提(1), 商家配送(2);

        public int mode;

        private DeliveryMode(int mode) {
            this.mode = mode;
        }

        /**
         * Returns literal strings that equal the constant names for 0–2, so renaming a constant
         * does not change the output. Any other code returns an empty string rather than a
         * fallback name.
         */
        public static String getName(int mode) {
            switch (mode) {
                case 0:
                    return "易久批配送";
                case 1:
                    return "仓库自提";
                case 2:
                    return "商家配送";
                default:
                    return "";
            }
        }
    }

    /**
     * 热更新结果类型
     */
    public enum HotUpdateResultState {
        /**
         * Codes 0–2: off, incremental and full overwrite.
         */
        关闭(0), 增量(1), 覆盖(2);
        public int state;

        private HotUpdateResultState(int type) {
            this.state = type;
        }
    }
    
  //规格商品的状态
  	public enum SaleSpecStatus{
  		/**
  		 * Codes 0–2; the semicolon after the closing brace is an empty declaration that Java
  		 * allows.
  		 */
  		正常(0),待发布(1),废弃(2);
  	    public int status;
  	    private SaleSpecStatus(int num){
  	    	status = num;
  	    }
  	} ;

    //商品列表活动样式类型
    public enum LaunchType {
        /**
         * Codes start at 1; 一行两个 is 4.
         */
        列表(1), 详情(2), 类目清仓区(3),一行两个(4);
        public int type;

        private LaunchType(int type) {
            this.type = type;
        }
    }
    
    //到购物车去购买按钮点击的地点类型  1购物车 2订单提交
    public enum WhereTogoType {
        /**
         * 1 for the cart page and 2 for order submission.
         */
        购物车(1), 订单提交(2);
        public int type;

        private WhereTogoType(int type) {
            this.type = type;
        }
    }
    
    //订单支付状态 0—未支付 1—支付等待中 2—支付处理中 3—支付失败 10—支付成功
    public enum OrderPaymentState {
        /**
         * 支付成功 is 10, and 4–9 have no constant, so a lookup by ordinal would not reach it.
         */
        未支付(0), 支付等待(1), 支付中(2), 支付失败(3), 支付成功(10);
        public int state;

        private OrderPaymentState(int type) {
            this.state = type;
        }
    }

    //额度申请时的错误提示消息
    public enum CreditApplyErrors {
        /**
         * Codes are strings, so a match against a received code needs equals(), not ==.
         */
        未知("201001"), 证件("201002"), 客户电话("201002"), 银行卡("201003"), 户籍("201004"), 紧急联系人("201005"), 居住("201006"), 婚姻状况("201007"), 照片("201008");
        public String code;

        private CreditApplyErrors(String code) {
            this.code = code;
        }
    }

    // 额度的几种状态 0 未准入 1准入 2审核中 3审核拒绝 4审核未通过 5授信 6授信禁止
    public enum CreditState {
        未准入(0), 准入(1), 审核中(2), 审核拒绝(3), 审核未通过(4), 授信(5), 授信禁止(6);

        public int state;
        
        private CreditState(int state) {
            this.state = state;
        }
        
        /**
         * Scans values() in declaration order and returns the first constant whose state equals
         * the code, so it follows any change to the constructor arguments. With no match it
         * returns 未准入, which is also what code 0 gives, so 0 and an unknown code look the same.
         */
        public static CreditState getCreditState(int code) {
            CreditState[] value = values();
            for (CreditState creditState : value) {
                if (code == creditState.state) {
                    return creditState;
                }
            }
            return 未准入;
        }
        
    }

    // 活动时间的几种状态
    public enum ActivityTimeState {
        /**
         * Codes 0–2: not started, started and ended.
         */
        未开始(0), 已开始(1), 已结束(2);

        public int state;

        private ActivityTimeState(int state) {
            this.state = state;
        }
    }

    // Auth 申请状态
    public enum AuthState {
        /**
         * Codes 0–4 in declaration order.
         */
        未申请(0), 待审核(1), 审核通过(2), 审核拒绝(3), 已解绑(4);

        public int type;

        private AuthState(int type) {
            this.type = type;
        }

        /**
         * Although this is an instance method, it reads only its argument, so 未申请.getStateName(2)
         * and 审核通过.getStateName(2) both give "审核通过". Codes 4 and above, and any negative code,
         * give 已解绑.
         */
        public String getStateName(int type) {
            // 未申请=0,待审核=1,审核通过=2,审核拒绝=3,已解绑
            return type == 0 ? 未申请.name() : (type == 1 ? 待审核.name() : (type == 2 ? 审核通过.name()
                    : (type == 3 ? 审核拒绝.name() : 已解绑.name())));

        }
    }

    // IDType 证件种类 0身份证 当前只有一种:身份证 枚举项 ： 0
    public enum IDType {
        /**
         * A single constant with code 0.
         */
        身份证(0);

        public int type;

        private IDType(int type) {
            this.type = type;
        }
    }

    // 银行卡类型 当前只有两种：2储蓄卡、3信用卡
    public enum BankCardType {
        /**
         * Codes are 2 and 3; nothing holds 0 or 1.
         */
        储蓄卡(2), 信用卡(3);

        public int type;

        private BankCardType(int type) {
            this.type = type;
        }

        /**
         * Only 2 is tested. Every other value, such as 3, 0 or 7, returns 信用卡's name.
         */
        public static String getTypeName(int type) {
            return type == 2 ? 储蓄卡.name() : 信用卡.name();
        }
    }

    public enum AddressResultType {
        /**
         * Codes 1–4 name the address action that produced a result.
         */
        编辑地址(1), 新增地址(2), 删除地址(3), 默认地址(4);

        public int type;

        private AddressResultType(int type) {
            this.type = type;
        }
    }

    // 赠品来源类型：0订单赠品 1赠品优惠券
    public enum GiftSourceType {
        /**
         * 0 for an order gift and 1 for a gift coupon.
         */
        订单赠品(0), 赠品优惠券(1);

        public int type;

        private GiftSourceType(int type) {
            this.type = type;
        }
    }

    public enum PublishState {
        /**
         * Codes 0–4 in declaration order.
         */
        待发布(0), 待审核(1), 已发布(2), 已下架(3), 审核不通过(4);

        public int type;

        private PublishState(int type) {
            this.type = type;
        }
    }

    public enum CouponUseDateType {
        /**
         * Codes 0–2 say how a coupon's usable dates are defined.
         */
        指定日期(0), 指定每周几(1), 有效期内可用(2);

        public int type;

        private CouponUseDateType(int type) {
            this.type = type;
        }
    }

    /**
     * -1 is the default, and 0–2 describe how a batch submit ended.
     */
    public enum Staus {
        默认值(-1), 全部成功(0), 全部失败(1), 混合提交(2);

        public int staus;

        private Staus(int staus) {
            this.staus = staus;
        }
    }

    public enum FeedbackHandleState {
        /**
         * Codes 0–4; 待反馈 is 4 even though it reads as an earlier step.
         */
        暂无反馈(0), 已反馈(1), 不予处理(2), 处理中(3), 待反馈(4);

        public int state;

        private FeedbackHandleState(int state) {
            this.state = state;
        }

        /**
         * Covers all five codes. Unknown codes return 暂无反馈's name, the same result as 0.
         */
        public static String getFeedbackHandleState(int state) {
            switch (state) {
                case 0:
                    return 暂无反馈.name();
                case 1:
                    return 已反馈.name();
                case 2:
                    return 不予处理.name();
                case 3:
                    return 处理中.name();
                case 4:
                    return 待反馈.name();
                default:
                    return 暂无反馈.name();
            }
        }
    }

    public enum CategoryType {
        /**
         * Codes 1–5; there is no 0.
         */
        类目(1), 组合产品(2), 包销产品(3), 我的包销(4), 我关注的包销(5);

        public int type;

        private CategoryType(int type) {
            this.type = type;
        }
    }

    // 通知消息类型
    public enum NoticeType {
        /**
         * Two ranges: 1–7 and 1001–1009. Nothing holds 0 or 8–1000.
         */
        新订单(1), 抢单(2), 处理超时(3), 配送超时(4), 同意退款(5), 拒绝退款(6), 红包提醒(7),
        EJP新订单(1001), EJP微酒头条(1002), 广告(1003), 活动促销(1004), 订单处理(1005), 酒批通知(1006), 订单通知(1007), 找货投诉处理(1008), 组合活动(1009);

        public int type;

        private NoticeType(int type) {
            this.type = type;
        }

        /**
         * Matches every declared code. 0, 8 and any other code return 新订单, the same result as 1.
         */
        public static NoticeType getNoticeType(int type) {
            switch (type) {
                case 1:
                    return 新订单;
                case 2:
                    return 抢单;
                case 3:
                    return 处理超时;
                case 4:
                    return 配送超时;
                case 5:
                    return 同意退款;
                case 6:
                    return 拒绝退款;
                case 7:
                    return 红包提醒;
                case 1001:
                    return EJP新订单;
                case 1002:
                    return EJP微酒头条;
                case 1003:
                    return 广告;
                case 1004:
                    return 活动促销;
                case 1005:
                    return 订单处理;
                case 1006:
                    return 酒批通知;
                case 1007:
                    return 订单通知;
                case 1008:
                    return 找货投诉处理;
                case 1009:
                    return 组合活动;
                default:
                    return 新订单;
            }
        }
    }

    public enum OrderTagType {
        /**
         * Uses the same numbers, 7 and 8, that 满赠 and 满减 carry in ProductTagType.
         */
        满赠(7), 满减(8);

        public int type;

        private OrderTagType(int type) {
            this.type = type;
        }
    }

    // 红包状态
    public enum BonusState {
        /**
         * The same seven states and codes as CouponState, 0–6, kept as a separate enum.
         */
        未激活(0), 未使用(1), 已使用(2), 已过期(3), 未发放(4), 未领取(5), 已放弃(6);

        public int state;

        private BonusState(int state) {
            this.state = state;
        }
    }

    // 优惠券状态
    public enum CouponState {
        /**
         * Codes 0–6; getImageResource maps each of them to an icon.
         */
        未激活(0), 未使用(1), 已使用(2), 已过期(3), 未发放(4), 未领取(5), 已放弃(6);

        public int state;

        private CouponState(int state) {
            this.state = state;
        }

        /**
         * Compares against the state fields, so it follows any change to the codes. 已放弃 and any
         * unknown code share yifeiqi_ic. Example: 3 (已过期) gives icon_yiguoqi.
         */
        public static int getImageResource(int state) {
            return state == 已使用.state ? R.drawable.icon_yishiyong : (state == 已过期.state ? R.drawable.icon_yiguoqi
                    : (state == 未激活.state ? R.drawable.weijihuo_ic : (state == 未使用.state ? R.drawable.weishiyong_ic
                    : (state == 未发放.state ? R.drawable.weifafangi_ic : (state == 未领取.state ? R.drawable.weilingqu_ic
                    : (state == 已放弃.state ? R.drawable.yifeiqi_ic : R.drawable.yifeiqi_ic))))));
        }
    }

    // 优惠券使用范围
    public enum CouponUseType {
        /**
         * -1 stands for every scope, and 0–3 are the real ones.
         */
        全部(-1), 定向产品券(0), 定向品类券(1), 通用券(2), 定向专区(3);

        public int type;

        private CouponUseType(int type) {
            this.type = type;
        }
    }

    public enum CouponType {
        /**
         * Codes 0–2: cash-off, percentage and gift coupons.
         */
        抵用券(0), 打折券(1), 赠品券(2);

        public int type;

        private CouponType(int type) {
            this.type = type;
        }
    }

    public enum OrderClassify {
        /**
         * Codes 0–3 in declaration order.
         */
        普通(0), 限时惠(1), 预售(2), 团购(3);

        public int type;

        private OrderClassify(int type) {
            this.type = type;
        }
    }

    public enum OrderType {
        /**
         * Codes 0–4 in declaration order.
         */
        酒批订单(0), 合作商订单(1), 经销商订单(2), 大宗订单(3), 团购订单(4);

        public int type;

        private OrderType(int type) {
            this.type = type;
        }
    }

    // 订单项的来源类型
    public enum OrderItemSourceType {
        /**
         * Codes 11, 13 and 15 have no constant, and the list ends at 17.
         */
        普通商品(0), 产品满赠(1), 订单满赠(2), 打折促销(3), 限时惠(4), 组合活动商品(5), 优惠券赠送商品(6), 凑单商品(7), 预售商品(8), 团购商品(9), 大宗商品(10), 优惠码赠送商品(12), 临期商品(14), 独家包销预售购买(16), 社区团购(17);

        public int type;

        private OrderItemSourceType(int type) {
            this.type = type;
        }
    }

    // 找货类型： 1（帮我找货）、 2（我要供货） 3（我要投诉）
    public enum FeedbackType {
        /**
         * Codes start at 1.
         */
        帮我找货(1), 我要供货(2), 我要投诉(3);

        public int type;

        private FeedbackType(int type) {
            this.type = type;
        }

        /**
         * Covers all three codes. Unknown codes return 帮我找货's name, the same result as 1.
         */
        public static String getTypeName(int type) {
            switch (type) {
                case 1:
                    return 帮我找货.name();
                case 2:
                    return 我要供货.name();
                case 3:
                    return 我要投诉.name();
                default:
                    return 帮我找货.name();

            }

        }
    }

    public enum VersionType {
        /**
         * The only enum here besides CreditApplyErrors whose code is a String.
         */
        v1("v1"), v2("v2");

        public String type;

        private VersionType(String type) {
            this.type = type;
        }
    }

    public enum PayType {
        /**
         * -1 means nothing is chosen. Codes 4 and 6–9 have no constant.
         */
        未选择(-1), 货到付款(0), 微信支付(1), 支付宝支付(2), 银联支付(3), 连连支付(5),
        已在线支付(10), 线下转账(11), 经销商收款(12), 余额支付(13), 快钱支付(14),
        百凌支付(15),
        微信在线支付(16);

        public int type;

        private PayType(int type) {
            this.type = type;
        }

        /**
         * Codes 5 and 14 both read "在线支付", and 15 reads "白条支付" rather than its constant name. -1
         * (未选择) and unknown codes fall back to 货到付款's name. Being private, it is called here only
         * by the Context overload.
         */
        private static String getTypeName(int type) {
            switch (type) {
                case 0:
                    return 货到付款.name();
                case 1:
                    return 微信支付.name();
                case 2:
                    return 支付宝支付.name();
                case 3:
                    return 银联支付.name();
                case 5:
                case 14:
                    return "在线支付";
                case 10:
                    return 已在线支付.name();
                case 11:
                    return 线下转账.name();
                case 12:
                    return 经销商收款.name();
                case 13:
                    return 余额支付.name();
                case 15:
                    return "白条支付";
                case 16:
                    return 微信在线支付.name();
                default:
                    return 货到付款.name();
            }
        }

        /**
         * When Util_V1_V2.isFXUser reports true for the context, every code yields the
         * offlinepaytype string resource. Otherwise the private code lookup decides, so a context
         * is needed even when only the code matters.
         */
        public static String getTypeName(Context context, int type) {
            return Util_V1_V2.isFXUser(context) ? ResourceManger.getString(context,
                    R.string.offlinepaytype) : getTypeName(type);
        }

        /**
         * 支付类型图标
         */
        public static int getPayTypeIcon(int type) {
            // 1 and 16 share the WeChat icon, and 5 and 14 share the bank-card icon. Codes 2, 3,
            // 10, 11, -1 and unknown codes fall to the default that 0 also uses.
            switch (type) {
                case 0:
                    return R.drawable.xiankuanxianjie;
                case 1:
                    return R.drawable.icon_weixin_pay;
                case 5:
                    return R.drawable.yinhangkazhifu;
                case 16:
                    return R.drawable.icon_weixin_pay;
                case 14:
                    return R.drawable.yinhangkazhifu;
                case 13:
                    return R.drawable.yuezhifu;
                case 12:
                    return R.drawable.huodaofukuan;
                case 15:
                    return R.drawable.ic_daikuan;
                default:
                    return R.drawable.xiankuanxianjie;
            }
        }

        /**
         * 支付类型说明
         */
        public static String getPayTypeText(int type) {
            // Differs from the private getTypeName only for 5 and 14, which read "银行卡支付" here
            // instead of "在线支付". 0 and unknown codes give the literal "货到付款". Example:
            // getPayTypeText(14) returns "银行卡支付".
            switch (type) {
                case 0:
                    return "货到付款";
                case 1:
                    return 微信支付.name();
                case 2:
                    return 支付宝支付.name();
                case 3:
                    return 银联支付.name();
                case 5:
                case 14:
                    return "银行卡支付";
                case 10:
                    return 已在线支付.name();
                case 11:
                    return 线下转账.name();
                case 12:
                    return 经销商收款.name();
                case 13:
                    return 余额支付.name();
                case 15:
                    return "白条支付";
                case 16:
                    return 微信在线支付.name();
                default:
                    return "货到付款";
            }
        }
    }

    // 用户来源
    public enum RenderDeviceType {
        /**
         * Codes start at 1.
         */
        APP(1), PC(2);

        public int type;

        private RenderDeviceType(int type) {
            this.type = type;
        }

        /**
         * Only 2 maps to PC. Every other code, 1 included, returns APP.
         */
        public static RenderDeviceType getType(int code) {

            switch (code) {
                case 2:
                    return PC;
                default:
                    return APP;
            }
        }
    }

    public enum DiscoveryCategory {
        /**
         * Codes 0–16 are contiguous, with 0 as 未知.
         */
        未知(0), 发现生意经(1), 发现微酒购(2), 发现活动(3), 发现真伪鉴别(4), 红包及酒币规则(5), 放开买满就送(6), 经纪人APP通知(7), 用户通知(8), 组合活动(9), 酒水拼团(10), 大宗商品(11), 春节备货(12), 特价优惠(13), 独家包销(14),
        // 临期产品
        临期产品(15),
        // 易酒批答题
        易酒批答题(16);

        public int type;

        private DiscoveryCategory(int type) {
            this.type = type;
        }

        /**
         * Recognises 1–12 only. Codes 13 through 16 return 未知, just like 0 and any unknown code.
         */
        public static DiscoveryCategory getType(int discoveryCategory) {
            switch (discoveryCategory) {
                case 1:
                    return 发现生意经;
                case 2:
                    return 发现微酒购;
                case 3:
                    return 发现活动;
                case 4:
                    return 发现真伪鉴别;
                case 5:
                    return 红包及酒币规则;
                case 6:
                    return 放开买满就送;
                case 7:
                    return 经纪人APP通知;
                case 8:
                    return 用户通知;
                case 9:
                    return 组合活动;
                case 10:
                    return 酒水拼团;
                case 11:
                    return 大宗商品;
                case 12:
                    return 春节备货;
                default:
                    return 未知;
            }
        }

    }

    // 首页入口icon的类型
    public enum AppIconSettingType {
        /**
         * Codes 0–39 are contiguous in declaration order, and the enum has no lookup, so callers
         * compare type directly.
         */
        未知(0), 白酒进货(1), 葡萄酒进货(2), 啤酒进货(3),
        // 食品==主食
        食品进货(4),
        // 饮料==软饮料
        饮料进货(5), 茶叶进货(6), 洋酒进货(7), 礼品进货(8),
        // 其他酒
        其他酒进货(9), 促销活动(10), 抢购活动(11), 组合产品(12), 找货与投诉(13), 我的订单(14), 凑单活动(15), 签到(16), 爆品区(17), 清仓区(18),
        // 定制酒
        订制酒(19),
        // 县市加盟
        县市加盟(20),
        // 常购清单
        常购清单(21),
        // 我要找货
        我要找货(22),
        // 我要投诉
        我要投诉(23),
        // 客户服务
        客户服务(24),
        // 赚钱精选
        赚钱精选(25),
        // 特价预售
        特价预售(26),
        // 包量申请
        包量申请(27),
        // 兑奖申请
        兑奖申请(28),
        //临期特价
        临期特价(29), 
        //退货换货
        退货换货(30),
        //拼团特惠
        拼团特惠(31),
        //专区
        专区(32), 
        //我的货架
        我的货架(33), 
        //领券中心
        领券中心(34),
        //首页分类新icon
        类目(35),
        // 今日优惠
        今日优惠(36),
        // 新赚钱精选
        新赚钱精选(37),
        // 大首页
        大首页(38),
        // 本地商铺
        本地商铺(39);
        
        /**
         * The code for each entrance icon; 0 (未知) is the only non-entrance value.
         */
        public int type;

        private AppIconSettingType(int type) {
            this.type = type;
        }
    }

    /**
     * 商品状态
     */
    public enum ProductState {
        /**
         * -1 is 未知 and 0 is 下架, so an unset zero reads as delisted rather than unknown.
         */
        未知(-1), 下架(0), 作废(1), 上架(2), 价格申请待审核(3), 价格申请已拒绝(4);
        public int state;

        private ProductState(int type) {
            this.state = type;
        }
    }

    public enum ProductActivityType {
        /**
         * 普通商品 and 组合商品 hold the same codes as in ProductType, but 限时惠商品 is 3 here and 4 there.
         */
        普通商品(1), 组合商品(2), 限时惠商品(3), 加价购商品(4), 打折促销商品(5);
        public int type;

        private ProductActivityType(int type) {
            this.type = type;
        }
    }

    public enum ProductType {
        /**
         * Codes 1–4; 大宗商品 is 3, the slot that ProductActivityType gives to 限时惠商品.
         */
        普通商品(1), 组合商品(2), 大宗商品(3), 限时惠商品(4);
        public int type;

        private ProductType(int type) {
            this.type = type;
        }
    }

    /**
     * 促销类型
     */
    public enum PromotionType {
        /**
         * -1 covers all types. Codes run 0–10, then 98 and 99.
         */
        所有类型(-1), 普通品牌(0), 赚钱精选(1), 利润产品(2), 打折促销(3), 限时惠(4), 组合产品(5), 凑单活动(6), 团购活动(7), 产品精选(8), 订单满赠(9), 订单满减(10), 清仓特价(98), 大宗商品(99);
        public int type;

        private PromotionType(int type_) {
            this.type = type_;
        }

        /**
         * Recognises 1–8. 0 (普通品牌), 9, 10, 98, 99 and unknown codes all return 所有类型.
         */
        public static PromotionType getType(int type_) {
            switch (type_) {
                case 1:
                    return 赚钱精选;
                case 2:
                    return 利润产品;
                case 3:
                    return 打折促销;
                case 4:
                    return 限时惠;
                case 5:
                    return 组合产品;
                case 6:
                    return 凑单活动;
                case 7:
                    return 团购活动;
                case 8:
                    return 产品精选;
                default:
                    return 所有类型;

            }
        }

        /**
         * Only the order-level codes 9 and 10 produce a tag. Every other code gives an empty
         * string, including codes that getType recognises.
         */
        public static String getTagName(int type_) {
            switch (type_) {
                case 9:
                    return "满赠";
                case 10:
                   return "满减";
                default: return "";
            }

        }

    }

    public enum ActivityShowType {
        /**
         * -1 is a sentinel, and real layouts start at 1.
         */
        未知类型(-1), 一张大图(1), 左右各一(2), 左一右二(3), 左二右一(4), 左二右二(5);
        public int showType;

        private ActivityShowType(int type) {
            this.showType = type;
        }

        /**
         * Covers 1–5. Unknown codes, 0 included, return 未知类型.
         */
        public static ActivityShowType getType(int type) {
            switch (type) {
                case 1:
                    return 一张大图;
                case 2:
                    return 左右各一;
                case 3:
                    return 左一右二;
                case 4:
                    return 左二右一;
                case 5:
                    return 左二右二;
                default:
                    return 未知类型;
            }
        }
    }

    public enum BannerType {
        /**
         * Code 8 has no constant, and -1 is the sentinel.
         */
        未知(-1), 广告(0), 活动(1), 产品(2), 类目(3), 链接(4), 领优惠券(5), 实名认证(6), 专区(7), 产品关键字(9), 店铺首页(10);
        public int type;

        private BannerType(int type_) {
            this.type = type_;
        }

        /**
         * Handles every declared code except -1. That value, 8 and unknown codes all return 未知.
         */
        public static BannerType getType(int type) {
            switch (type) {
                case 0:
                    return 广告;
                case 1:
                    return 活动;
                case 2:
                    return 产品;
                case 3:
                    return 类目;
                case 4:
                    return 链接;
                case 5:
                    return 领优惠券;
                case 6:
                    return 实名认证;
                case 7:
                    return 专区;
                case 9:
                    return 产品关键字;
                case 10:
                    return 店铺首页;
                default:
                    return 未知;
            }
        }
    }

    // 贷款订单状态 0—全部贷款 1—放款中 2—还款中 3—已还款 4—已逾期 5—已取消 6—已拒绝
    public enum LoanState {
        /**
         * Codes 0–6 follow the comment above; 0 doubles as the show-all filter.
         */
        全部贷款(0), 放款中(1), 还款中(2), 已还款(3), 已逾期(4), 已取消(5), 已拒绝(6);
        public int state;

        private LoanState(int type) {
            this.state = type;
        }

        /**
         * Covers all seven codes. Unknown codes return 全部贷款's name, the same result as 0.
         */
        public static String getStateName(int state) {
            switch (state) {
                case 0:
                   return 全部贷款.name();
                case 1:
                   return 放款中.name();
                case 2:
                   return 还款中.name();
                case 3:
                    return 已还款.name();
                case 4:
                   return 已逾期.name();
                case 5:
                   return 已取消.name();
                case 6:
                   return 已拒绝.name();
                default:
                   return 全部贷款.name();
            }
        }
    }

    /**
     * 订单列表更多里的状态
     */
    public enum OrderUserState {
        /**
         * -1 shows all orders, and 待收货 is 20. Codes 0 and 10–19 have no constant.
         */
        全部订单(-1), 待发货(1), 已发货(2), 已完成(3), 审核拒绝(4), 已取消(5), 已删除(6), 配送失败(7), 待付款(8), 待评价(9), 待收货(20);
        public int state;

        private OrderUserState(int type) {
            this.state = type;
        }

        /**
         * Matches literal codes: 0 gives 全部订单's name, while -1, 10–19 and unknown codes give 待发货's
         * name. Case 8 ignores the 待付款 name and returns "待确认付款" when Util_V1_V2.isFXUser reports
         * true for the context, else "等待付款".
         */
        public static String getStateName(Context context, int state) {
            switch (state) {
                case 0:
                    return 全部订单.name();
                case 1:
                    return 待发货.name();
                case 2:
                    return 已发货.name();
                case 3:
                    return 已完成.name();
                case 4:
                   return 审核拒绝.name();
                case 5:
                    return 已取消.name();
                case 6:
                    return 已删除.name();
                case 7:

                    return "配送失败";
                case 8: 
                    return Util_V1_V2.isFXUser(context) ? "待确认付款" : "等待付款";
                case 9:
                   return 待评价.name();
                case 20:
                    return 待收货.name();
             default : return 待发货.name();
            }
        };
        /**
         * Only 已完成 (3) gets R.color.black. Every other state, unknown ones included, gets red0_v2,
         * resolved through the context's Resources.
         */
        public static int getOrderStateColor(Context context,int state){
            return state==已完成.state?context.getResources().getColor(R.color.black):context.getResources().getColor(R.color.red0_v2);
        }

    }

    // 订单列表标签页对应的订单状态
    public enum OrderListTabState {
        /**
         * Reuses OrderUserState codes for 8, 1 and 3, but 待收货 is 2 here, which OrderUserState
         * assigns to 已发货 while giving 待收货 20.
         */
        全部(-1), 待付款(8), 待发货(1), 待收货(2), 已完成(3);
        public int state;
        private OrderListTabState(int state) {
            this.state = state;
        }
    }

    /**
     * 商品列表活动标签类型 1：限 2：送红包 3：优惠券 4：送酒币 5：花酒币
     */
    public enum ProductTagType {
        /**
         * Codes 1–19 and 21–25, then 97–100. Codes 20 and 26–96 have no constant.
         */
        限购(1), 送红包(2), 优惠券(3), 送酒币(4), 花酒币(5), 活动(6), 满赠(7), 满减(8), 加价购(9), 立减(10), 订单满赠(11)
        , 凑单(12), 促销(13), 限红包(14), 限优惠券(15), 限累计(16),
        店铺优惠券申领(17), 全场满减(18), 无忧退货(19), 领券满减(21),
        超过14天依然可退(22), 可14天内退货(23), 不支持退货(24), 可30天内退货(25),
        会员专享(97), 优惠通知(98), 自提优惠(99),
        显示店铺(100);
        public int tagType;

        private ProductTagType(int type) {
            this.tagType = type;
        }

        /**
         * Recognises 1–5, 7, 13, 97 and 99, with 4 and 5 sharing ic2_label_bi. Every other code, 6
         * and 8–12 included, gets ic2_default.
         */
        public static int getDrawable(int tagType) {

            switch (tagType) {
                case 1:
                    return R.drawable.ic2_label_xiangou;
                case 2:
                    return R.drawable.ic2_label_hongbao;
                case 3:
                    return R.drawable.ic2_label_quan;
                case 4:
                    return R.drawable.ic2_label_bi;
                case 5:
                    return R.drawable.ic2_label_bi;
                case 13:
                    return R.drawable.ic2_label_cuxiao;
                case 7:
                    return R.drawable.ic2_label_zengpin;
                case 97:
                    return R.drawable.ic_product_user_level_icon;
                case 99:
                    return R.drawable.icon_ziti;
                default:
                    return R.drawable.ic2_default;
            }
        }

        /**
         * Covers 1–10, and each case returns the drawable named like the color that getColor_v2
         * returns for the same code. Codes above 10 get the yellow default. Changing one switch
         * keeps the two in step only if the other changes too.
         */
        public static int getDrawable_v2(int tagType) {
            switch (tagType) {
                case 1:
                    return R.drawable.bg_light_yellow_v2;
                case 2:
                    return R.drawable.bg_light_red_v2;
                case 3:
                    return R.drawable.bg_light_yellow_v2;
                case 4:
                    return R.drawable.bg_light_blue_v2;
                case 5:
                    return R.drawable.bg_light_blue_v2;
                case 6:
                    return R.drawable.bg_light_red_v2;
                case 7:
                    return R.drawable.bg_light_orange_v2;
                case 8:
                    return R.drawable.bg_light_red_v2;
                case 9:
                    return R.drawable.bg_light_orange_v2;
                case 10:
                    return R.drawable.bg_light_yellow_v2;
                default:
                    return R.drawable.bg_light_yellow_v2;
            }

        }
        /**
         * Mirrors getDrawable_v2 case by case but returns a color resource id, which a caller must
         * still resolve through Resources.
         */
        public static int getColor_v2(int tagType) {
            switch (tagType) {
                case 1:
                    return R.color.bg_light_yellow_v2;
                case 2:
                    return R.color.bg_light_red_v2;
                case 3:
                    return R.color.bg_light_yellow_v2;
                case 4:
                    return R.color.bg_light_blue_v2;
                case 5:
                    return R.color.bg_light_blue_v2;
                case 6:
                    return R.color.bg_light_red_v2;
                case 7:
                    return R.color.bg_light_orange_v2;
                case 8:
                    return R.color.bg_light_red_v2;
                case 9:
                    return R.color.bg_light_orange_v2;
                case 10:
                    return R.color.bg_light_yellow_v2;
                default:
                    return R.color.bg_light_yellow_v2;
            }

        }

        /**
         * 产品标签类型对应的标签文字
         *
         * @param tab 标签类型
         * @return 标签文字
         */
        public static String getText(int tab) {
            // Returns single-character labels for 1–10: 4 and 5 both give "币", and 8 and 10 both
            // give "减". Any other code returns a one-space string, not an empty one.
            switch (tab) {
                case 1:
                    return "限";
                case 2:
                    return "￥";
                case 3:
                    return "劵";
                case 4:
                    return "币";
                case 5:
                    return "币";
                case 6:
                    return "活";
                case 7:
                    return "赠";
                case 8:
                    return "减";
                case 9:
                    return "加";
                case 10:
                    return "减";
    
                default:
                    return " ";
            }
        }

    }

    // 产品排序方式 0序号 1时间 2价格 3销量
    public enum ProductSort {
        /**
         * Codes 0–3, with 序号default as 0.
         */
        序号default(0), 时间(1), 价格(2), 销量(3);
        public int sort;

        private ProductSort(int sort_) {
            this.sort = sort_;
        }
    }

    /**
     * 查看库存后产品显示状态 1充足 2紧张 3缺货 4预售
     */
    public enum StockState {
        /**
         * Codes start at 1, so 0 matches no constant.
         */
        充足(1), 紧张(2), 缺货(3), 预售(4);

        public int state;

        private StockState(int sort_) {
            this.state = sort_;
        }
        /**
         * Covers all four codes. Unknown codes, 0 included, return 充足's name.
         */
        public static String getState(int code) {
            switch (code) {
                case 1:
                   return 充足.name();
                case 2:
                   return 紧张.name();
                case 3:
                    return 缺货.name();
                case 4:
                   return 预售.name();
                default:
                    return 充足.name();
            }
        }
    }

    /**
     * -1全部产品，0代运营产品，1自营产品，2合作商产品，3寄售，6经销商，8包销产品
     */
    public enum ProductSaleMode {
        /**
         * Codes are -1, 0–3, 6 and 8; the field is named model.
         */
        全部(-1), 代营(0), 自营(1), 合作(2), 寄售(3), 经销商(6), 包销产品(8);
        public int model;

        private ProductSaleMode(int model) {
            this.model = model;
        }

        /**
         * Switches on this constant's own model. 经销商 (6) and 包销产品 (8) have no case, so they return
         * "全部产品", the same as 全部. Example: 经销商.getShowName() gives "全部产品".
         */
        public String getShowName() {
            switch (model) {
                case -1:
                    return "全部产品";
                case 0:
                    return "代运营产品";
                case 1:
                    return "自营产品";
                case 2:
                    return "合作商产品";
                case 3:
                    return "寄售产品";
                default:
                    return "全部产品";
            }
        }
    }

    /**
     * 接口请求结果对应跳转的页面
     */
    public final class ApiResult {

        /**
         * Fully qualified class names kept as strings, which the compiler does not check, so
         * renaming or moving those classes leaves these values stale.
         */
        public static final String LoginActivity = "com.mirito.shopmall.user.login.ui.LoginActivity";
        public static final String SearchStreetActivity = "com.orange.v2.activity.SearchStreetActivity";
    }

    public final class CompanyDefault {

        /**
         * In each pair the id and the name hold the same string, so a caller cannot tell them
         * apart by value.
         */
        public static final String CompanyId = "易久批";
        public static final String CompanyName = "易久批";
        public static final String CompanyId_PreSale = "易久批预售(需付订金)";
        public static final String CompanyName_PreSale = "易久批预售(需付订金)";
    }
    
    /**
     * 用户退货状态 1-退货中，2-已退货，3-已取消，4-已拒绝
     */
    public enum ReturnOrderUserState {
        /**
         * Codes 1–4 in declaration order.
         */
        退货中(1), 已退货(2), 已取消(3), 已拒绝(4);
        public int state;

        private ReturnOrderUserState(int type) {
            this.state = type;
        }
        /**
         * Case 2 returns a literal equal to 已退货's name, so renaming that constant does not change
         * this output. Unknown codes return 退货中's name.
         */
        public static String getReturnStateName(int code) {
            switch (code) {
                case 1:return 退货中.name();
                case 2:return "已退货"; 
                case 3:return   已取消.name();
                case 4: return   已拒绝.name();
                default:{return 退货中.name();} 
            }
        }
    }
    /**
     * 用户换货状态 1-换货中，2-已换货，3-已取消，4-已拒绝，5-已删除
     */
    public enum ChangeProductUserState {
        /**
         * The constant for code 2 is 已完成, but getReturnStateName shows "已换货" for it.
         */
        换货中(1), 已完成(2), 已取消(3), 已拒绝(4), 已删除(5);
        public int state;

        private ChangeProductUserState(int type) {
            this.state = type;
        }
        
        /**
         * Code 2 returns "已换货" rather than 已完成's name; 1 and 3–5 use their constant names. Unknown
         * codes return 换货中's name, the same result as 1.
         */
        public static String getReturnStateName(int code) {
            switch (code) {
                case 1:return 换货中.name();
                case 2:return "已换货"; 
                case 3:return   已取消.name();
                case 4: return   已拒绝.name();
                case 5: return   已删除.name();
                default:{return 换货中.name();} 
            }
        }
    }
    
    /**
     * 拼团状态
     * -1-全部 0-拼团中 1-已拼成 2-已失败
     */
    public enum GroupBuyState {
        /**
         * -1 means all, and real states run 0–2.
         */
        全部(-1), 拼团中(0), 已拼成(1), 已失败(2);
        public int state;

        private GroupBuyState(int type) {
            this.state = type;
        }
        
        /**
         * Unlike most lookups here, -1 is an explicit case. Unknown codes also return 全部's name.
         */
        public static String getGroupBuyStateName(int code) {
            switch (code) {
                case -1:return 全部.name();
                case 0:return 拼团中.name(); 
                case 1:return   已拼成.name();
                case 2: return   已失败.name();
                default:{return 全部.name();} 
            }
        }
    }
    
    public enum SexType {
        /**
         * Codes start at 1, with 保密 as 1.
         */
        保密(1), 男(2), 女(3);
        public int type;

        private SexType(int type) {
            this.type = type;
        }
        
        /**
         * Covers 1–3. Unknown codes, 0 included, return 保密's name.
         */
        public static String getTypeName(int code) {
            switch (code) {
                case 1:return 保密.name();
                case 2:return 男.name(); 
                case 3:return   女.name();
                default:return 保密.name();
            }
        }
    }
    
    /**
     * 商品审核状态 -1-全部 0-待审核 1-启用 2-停用 3-已拒绝
     */
    public enum AuditState {
        /**
         * -1 means all, and review states run 0–3.
         */
        全部(-1), 待审核(0), 启用(1), 停用(2), 已拒绝(3);
        public int state;

        private AuditState(int type) {
            this.state = type;
        }
    }

}
