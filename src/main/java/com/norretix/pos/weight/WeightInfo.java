package com.norretix.pos.weight;

/**
 * @brief 重量信息
 */
public class WeightInfo
{
	// 当前单位
	public WeightUnit unit;

	// 重量数值
	public double weight;

	// 稳定状态
	public ScaleStatus status;

	// 称重单位
	public enum WeightUnit
	{
		/**
		 * Enum constants are lowercase to match unit text as written; Unknown covers any unit not
		 * listed here.
		 */
		oz, lb, kg, g, Ea, Unknown
	}

	;

	// 称重状态
	public enum ScaleStatus
	{
		Stable, Unstable, UnderCapacity, OverCapacity, Zeroed, Unknown, TimeOut
	}

	;
}
