/*
 * Declares a ViewModel with no state or behavior of its own.
 */
package com.jalvelix.hopetest.ui.main

import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {

}
