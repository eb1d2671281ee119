/*
 * Declares a charset name as a shared top-level string constant.
 */
package com.seldanex.core

const val EUC_KR = "euc-kr"
