package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.base.search.PageList;
import com.mirito.himalaya.base.search.PagerCondition;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.dto.AccountRechargeDTO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.dto.ModifyPayPasswordDTO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.dto.ResetPayPasswordDTO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo.AccountPaymentRecordDetailVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo.AccountPaymentRecordListVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo.PersonalBankInfoVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo.RechargeRuleListVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo.StartPaymentResultVO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

import java.util.List;

/**
 * 个人账户相关接口
 */
public interface PersonalBankService {

    /**
     * 获取用户个人账户流水明细列表
     * 
     * @param userIdentity 用户信息
     * @param pagerCondition 分页条件
     * @return
     */
    PageList<AccountPaymentRecordListVO> getPaymentRecords(MallUserIdentity userIdentity,
            PagerCondition pagerCondition);

    /**
     * 获取用户个人账户流水明细
     * 
     * @param recordId 流水编号
     * @return
     */
    AccountPaymentRecordDetailVO getPaymentRecordDetail(Long recordId);

    /**
     * 获取个人账户信息
     * 
     * @param userIdentity
     * @return
     */
    PersonalBankInfoVO getPersonalBankInfo(MallUserIdentity userIdentity);

    /**
     * 个人账户充值
     * 
     * @param accountRechargeInput
     * @param userIdentity
     */
    StartPaymentResultVO startRecharge(AccountRechargeDTO accountRechargeInput, MallUserIdentity userIdentity);

    /**
     * 获取充值规则
     * 
     * @return
     */
    List<RechargeRuleListVO> getRechargeRules();

    /**
     * 修改支付密码
     * 
     * @param modifyPayPasswordInput
     * @param userIdentity
     */
    void modifyPayPassword(ModifyPayPasswordDTO modifyPayPasswordInput, MallUserIdentity userIdentity);

    /**
     * 重置支付密码
     * 
     * @param resetPayPasswordInput
     * @param userIdentity
     */
    void resetPayPassword(ResetPayPasswordDTO resetPayPasswordInput, MallUserIdentity userIdentity);

    /**
     * 设置支付密码
     * 
     * @param newPayPassword
     * @param userIdentity
     */
    void setPayPassword(String newPayPassword, MallUserIdentity userIdentity);

    /**
     * 验证支付密码
     * 
     * @param payPassword
     * @param userIdentity
     */
    void verifyPayPassword(String payPassword, MallUserIdentity userIdentity);

}
