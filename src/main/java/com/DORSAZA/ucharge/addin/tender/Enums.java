/*
 * Groups the enum sets shared by the tender interfaces: payment method kinds, transaction kinds,
 * stored-value voucher actions and card types, settlement and authorization states, and host
 * response codes.
 */
package com.DORSAZA.ucharge.addin.tender;

public class Enums {
	/**
	 * Returned by IPaymentMethod.getTyep, whose contract says the type decides which settlement
	 * operation runs.
	 */
	public enum PaymentType {
		Cash, CreditCard, Check, GiftCard, OfflineCC, HouseAccount, Point, FreedomPay,VantivGiftCard
	}
	/**
	 * Carried by IPaymentInfo.getTransactionType and passed to IDupeChecker.checkAPDupe; Unknown
	 * is declared first, so its ordinal is 0.
	 */
	public enum TransactionType{
		Unknown,
		SalesSwiped,
		SalesManual,
		SaleForce,
		Credit,
		Refund,
		Void,
		Preauth,
		PreauthComplete,
		DebitSale,
		DebitReturn,
		EbtFSPurchase,
		EbtCBPurchase,
		EbtCBPurchaseCashback,
		EbtFSVoucherClear,
		EbtFSBalanceInquiry,
		EbtCBBalanceInquiry,
		EbtFSReturn,
		GiftSale,
		GiftAddValue,
		GiftRefund,
		GiftBalance,
		GiftActivate,
		GiftDeactivate,
		GiftSwap,
		GiftTransferBalance,
		PointAdd,
		PointRedeem,
		PointBalance,
		PointActivate,
		PointDeactivate,
		PointSwap,
		PointTransferBalance
	}
	
	public enum VoucherTransactionType
	{
		Activate, 	 // SV Activate
		Redeem, 	 // SV Redemption
		Refund, 	 // SV Refund
		AddValue, 	 // SV AddValue
		Reissue, 	 // SV Reissue
		TransferCardNumber, // Transfer Card Number
		Deactivate, // SV Deactivate
		Void 		 // Void (for Void and Stand in Void transaction)		 
	}
	public enum VoucherGiftcardType
	{
		Rechargeable , 
		Disposable , 
		Coupon,
		Unknown
	}
	
	/**
	 * Reported by ISettleResponse.getSettleStatus for a batch settlement.
	 */
	public enum SettleStatus
	{
		Unknown,
		Open,
		Settled,
		Failed,
		Duplicated
	}
	/**
	 * Adding or reordering constants here shifts ordinal() and compareTo results for every
	 * constant after the change.
	 */
	public enum RespCode {
		TransactionNotProcessed,
		Approved,
		UserAuthFailed,
		InvalidTransactionRequest,
		InvalidTransactionType,
		InvalidAmount,
		InvalidPoint,
		InvalidCorporateInfo,
		InvalidBranchInfo,
		InvalidTerminalInfo,
		InvalidSetup,
		InvalidExpDate,
		InvalidAccountNumber,
		Referral,
		TrasnactionNotSupported,
		RefNumNotFound,
		DeactivatedCorporate,
		DeactivatedBranch,
		DeactivatedTerminal,
		InvalidCorporateCustomer,
		InvalidBranchCustomer,
		InvalidLogin,
		InvalidLoginBlocked,
		InvalidLoginDeactivated,
		InsufficientPrevilege,
		NotEnoughBalance,
		NotEnoughPoint,
		NotActivated,
		AlreadyActivated,
		AlreadyDeactivated,
		CallToReactivate,
		Declined,
		DuplicateTransaction,
		DeactivatedAccount,
		TransactionRefNumberNotFound,
		GeneralError,
		HostCommunicationError,
		SystemDBError,
		TimeOutWaitingForHostReponse,
		SystemError,
	}
	/**
	 * Reported by ICCResponse.getAuthorizationStatus for a credit card authorization.
	 */
	public enum AuthStatus {
		NotAuthorized,
		Open,
		Settled,
		Voided,
		AuthrozationFailure,
		SettlementFailure,
		SettlementFailureAll
	}
}
