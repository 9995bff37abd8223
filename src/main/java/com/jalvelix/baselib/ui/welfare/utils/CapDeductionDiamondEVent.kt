/*
 * Declares an empty marker event, posted when a diamond deduction succeeds.
 */
package com.jalvelix.baselib.ui.welfare.utils

class CapDeductionDiamondEVent
