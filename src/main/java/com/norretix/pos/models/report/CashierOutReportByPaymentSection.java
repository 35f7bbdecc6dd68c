/*
 * A plain holder for one payment section of a cashier-out report, with no logic of its own. Each
 * payment type is kept as an amount (Double) and a count (Integer). A sales breakdown of total,
 * item sales, discounts, three taxes, gratuity and tip tax sits alongside. Every field is a boxed
 * value that stays null until its setter is called. No method here derives a total from the other
 * fields, so whatever fills this object must set every figure it needs, in any order.
 */
package com.norretix.pos.models.report;

public class CashierOutReportByPaymentSection {
	private Double _Asum;   // 전체합 (차액 포함)
	private Double _Aabcd_total; //실매출합 (차액제외)
	/**
	 * From _Aa_cash through _Ah_userpayment3, each amount is paired with a count field, and the
	 * two are set separately. Nothing here keeps a count at zero when its amount is null or zero,
	 * or the other way round.
	 */
	private Double _Aa_cash;
	private Integer _Aa_cash_cnt;
	private Double _Ab_check;
	private Integer _Ab_check_cnt;
	private Double _Ac_card;
	private Integer _Ac_card_cnt;
	/**
	 * _Aca_card and _Acb_offline_card are held apart from _Ac_card. No code here makes _Ac_card
	 * equal their sum, so a caller that wants that relation must set all three itself.
	 */
	private Double _Aca_card;
	private Integer _Aca_card_cnt;
	private Double _Acb_offline_card;
	private Integer _Acb_offline_card_cnt;
	private Double _Ad_debit;
	private Integer _Ad_debit_cnt;
	private Double _Ae_giftcard;
	private Integer _Ae_giftcard_cnt;
	private Double _Af_houseaccount;
	private Integer _Af_houseaccount_cnt;
	private Double _Ag_point;
	private Integer _Ag_point_cnt;
	private Double _Ah_userpayment1;
	/**
	 * The count fields of the three user payments are spelled usrepayment while their amounts are
	 * spelled userpayment. The generated accessors keep each spelling, so lookups by name must
	 * match it exactly.
	 */
	private Integer _Ah_usrepayment1_cnt;
	private Double _Ah_userpayment2;
	private Integer _Ah_usrepayment2_cnt;
	private Double _Ah_userpayment3;
	private Integer _Ah_usrepayment3_cnt;
	/**
	 * These breakdown fields carry amounts only, with no counts. _A_total is stored, not computed
	 * from the tax, discount and gratuity fields below it.
	 */
	private Double _A_total;
	private Double _A_itemSalesAmount;
	private Double _A_itemDiscount;
	private Double _A_tax1;
	private Double _A_tax2;
	private Double _A_tax3;
	private Double _A_discount;
	private Double _A_gratuity;
	private Double _A_tiptax;


	/**
	 * Returns null when set_Asum was never called. Unboxing the result into a double, as in a sum,
	 * then throws NullPointerException, and the same holds for every getter in this class.
	 */
	public Double get_Asum() {
		return _Asum;
	}

	/**
	 * Stores the value as given, with no rounding to cents. If a caller sums 0.1 and 0.2 as
	 * doubles and passes the result, the report holds 0.30000000000000004.
	 */
	public void set_Asum(Double _Asum) {
		this._Asum = _Asum;
	}

	public Double get_Aabcd_total() {
		return _Aabcd_total;
	}

	public void set_Aabcd_total(Double _Aabcd_total) {
		this._Aabcd_total = _Aabcd_total;
	}

	public Double get_Aa_cash() {
		return _Aa_cash;
	}

	public void set_Aa_cash(Double _Aa_cash) {
		this._Aa_cash = _Aa_cash;
	}

	public Integer get_Aa_cash_cnt() {
		return _Aa_cash_cnt;
	}

	public void set_Aa_cash_cnt(Integer _Aa_cash_cnt) {
		this._Aa_cash_cnt = _Aa_cash_cnt;
	}

	public Double get_Ab_check() {
		return _Ab_check;
	}

	public void set_Ab_check(Double _Ab_check) {
		this._Ab_check = _Ab_check;
	}

	public Integer get_Ab_check_cnt() {
		return _Ab_check_cnt;
	}

	public void set_Ab_check_cnt(Integer _Ab_check_cnt) {
		this._Ab_check_cnt = _Ab_check_cnt;
	}

	public Double get_Ac_card() {
		return _Ac_card;
	}

	public void set_Ac_card(Double _Ac_card) {
		this._Ac_card = _Ac_card;
	}

	public Integer get_Ac_card_cnt() {
		return _Ac_card_cnt;
	}

	public void set_Ac_card_cnt(Integer _Ac_card_cnt) {
		this._Ac_card_cnt = _Ac_card_cnt;
	}

	public Double get_Aca_card() {
		return _Aca_card;
	}

	public void set_Aca_card(Double _Aca_card) {
		this._Aca_card = _Aca_card;
	}

	public Integer get_Aca_card_cnt() {
		return _Aca_card_cnt;
	}

	public void set_Aca_card_cnt(Integer _Aca_card_cnt) {
		this._Aca_card_cnt = _Aca_card_cnt;
	}

	public Double get_Acb_offline_card() {
		return _Acb_offline_card;
	}

	public void set_Acb_offline_card(Double _Acb_offline_card) {
		this._Acb_offline_card = _Acb_offline_card;
	}

	public Integer get_Acb_offline_card_cnt() {
		return _Acb_offline_card_cnt;
	}

	public void set_Acb_offline_card_cnt(Integer _Acb_offline_card_cnt) {
		this._Acb_offline_card_cnt = _Acb_offline_card_cnt;
	}

	public Double get_Ad_debit() {
		return _Ad_debit;
	}

	public void set_Ad_debit(Double _Ad_debit) {
		this._Ad_debit = _Ad_debit;
	}

	public Integer get_Ad_debit_cnt() {
		return _Ad_debit_cnt;
	}

	public void set_Ad_debit_cnt(Integer _Ad_debit_cnt) {
		this._Ad_debit_cnt = _Ad_debit_cnt;
	}

	public Double get_Ae_giftcard() {
		return _Ae_giftcard;
	}

	public void set_Ae_giftcard(Double _Ae_giftcard) {
		this._Ae_giftcard = _Ae_giftcard;
	}

	public Integer get_Ae_giftcard_cnt() {
		return _Ae_giftcard_cnt;
	}

	public void set_Ae_giftcard_cnt(Integer _Ae_giftcard_cnt) {
		this._Ae_giftcard_cnt = _Ae_giftcard_cnt;
	}

	public Double get_Af_houseaccount() {
		return _Af_houseaccount;
	}

	public void set_Af_houseaccount(Double _Af_houseaccount) {
		this._Af_houseaccount = _Af_houseaccount;
	}

	public Integer get_Af_houseaccount_cnt() {
		return _Af_houseaccount_cnt;
	}

	public void set_Af_houseaccount_cnt(Integer _Af_houseaccount_cnt) {
		this._Af_houseaccount_cnt = _Af_houseaccount_cnt;
	}

	public Double get_Ag_point() {
		return _Ag_point;
	}

	public void set_Ag_point(Double _Ag_point) {
		this._Ag_point = _Ag_point;
	}

	public Integer get_Ag_point_cnt() {
		return _Ag_point_cnt;
	}

	public void set_Ag_point_cnt(Integer _Ag_point_cnt) {
		this._Ag_point_cnt = _Ag_point_cnt;
	}

	public Double get_Ah_userpayment1() {
		return _Ah_userpayment1;
	}

	public void set_Ah_userpayment1(Double _Ah_userpayment1) {
		this._Ah_userpayment1 = _Ah_userpayment1;
	}

	/**
	 * The accessor name follows the field spelling usrepayment, unlike get_Ah_userpayment1 for the
	 * matching amount.
	 */
	public Integer get_Ah_usrepayment1_cnt() {
		return _Ah_usrepayment1_cnt;
	}

	public void set_Ah_usrepayment1_cnt(Integer _Ah_usrepayment1_cnt) {
		this._Ah_usrepayment1_cnt = _Ah_usrepayment1_cnt;
	}

	public Double get_Ah_userpayment2() {
		return _Ah_userpayment2;
	}

	public void set_Ah_userpayment2(Double _Ah_userpayment2) {
		this._Ah_userpayment2 = _Ah_userpayment2;
	}

	public Integer get_Ah_usrepayment2_cnt() {
		return _Ah_usrepayment2_cnt;
	}

	public void set_Ah_usrepayment2_cnt(Integer _Ah_usrepayment2_cnt) {
		this._Ah_usrepayment2_cnt = _Ah_usrepayment2_cnt;
	}

	public Double get_Ah_userpayment3() {
		return _Ah_userpayment3;
	}

	public void set_Ah_userpayment3(Double _Ah_userpayment3) {
		this._Ah_userpayment3 = _Ah_userpayment3;
	}

	public Integer get_Ah_usrepayment3_cnt() {
		return _Ah_usrepayment3_cnt;
	}

	public void set_Ah_usrepayment3_cnt(Integer _Ah_usrepayment3_cnt) {
		this._Ah_usrepayment3_cnt = _Ah_usrepayment3_cnt;
	}

	/**
	 * Returns whatever set_A_total last stored. Changing a tax or discount field afterward does
	 * not change this value.
	 */
	public Double get_A_total() {
		return _A_total;
	}

	public void set_A_total(Double _A_total) {
		this._A_total = _A_total;
	}

	public Double get_A_itemSalesAmount() {
		return _A_itemSalesAmount;
	}

	public void set_A_itemSalesAmount(Double _A_itemSalesAmount) {
		this._A_itemSalesAmount = _A_itemSalesAmount;
	}

	public Double get_A_itemDiscount() {
		return _A_itemDiscount;
	}

	public void set_A_itemDiscount(Double _A_itemDiscount) {
		this._A_itemDiscount = _A_itemDiscount;
	}

	public Double get_A_tax1() {
		return _A_tax1;
	}

	public void set_A_tax1(Double _A_tax1) {
		this._A_tax1 = _A_tax1;
	}

	public Double get_A_tax2() {
		return _A_tax2;
	}

	public void set_A_tax2(Double _A_tax2) {
		this._A_tax2 = _A_tax2;
	}

	public Double get_A_tax3() {
		return _A_tax3;
	}

	public void set_A_tax3(Double _A_tax3) {
		this._A_tax3 = _A_tax3;
	}

	public Double get_A_discount() {
		return _A_discount;
	}

	public void set_A_discount(Double _A_discount) {
		this._A_discount = _A_discount;
	}

	public Double get_A_gratuity() {
		return _A_gratuity;
	}

	public void set_A_gratuity(Double _A_gratuity) {
		this._A_gratuity = _A_gratuity;
	}

	public Double get_A_tiptax() {
		return _A_tiptax;
	}

	/**
	 * _A_tiptax is kept apart from _A_gratuity. Nothing here adds either one into _A_total or
	 * _A_sum.
	 */
	public void set_A_tiptax(Double _A_tiptax) {
		this._A_tiptax = _A_tiptax;
	}
}
