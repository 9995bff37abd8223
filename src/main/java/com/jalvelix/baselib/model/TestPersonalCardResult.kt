/*
 * Holds one test result: type, its description, test type and result URL.
 */
package com.jalvelix.baselib.model

class TestPersonalCardResult {

    var typeDes : String ? = null
    var type : String ? = null
    var testType : String ? = null
    var testResultUrl : String ? = null

}
