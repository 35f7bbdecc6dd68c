package com.norretix.pos.print.model;

/**
 * Every printer's print takes the raw byte array as Object and returns 1 whether or not output
 * happened.
 */
public interface IPrinter
{
	// 프린터 공통 interface
	int print(Object obj); // 프린트 출력 요청
}
