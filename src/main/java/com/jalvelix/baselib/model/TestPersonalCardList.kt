/*
 * Holds personal test cards and test URLs. parse copies testListUrl from another instance and
 * picks out the cards for two user ids.
 */
package com.jalvelix.baselib.model

class TestPersonalCardList {

    var list :List<TestPersonalCard>? = null


    /**
     * 权限页面 测试
     */
    var testListUrl : String ? = null


    var mbtiUrl :  String ? = null


    var nineTypeUrl :  String ? = null


    var selfTest:TestPersonalCard ? = null
    var otherTest:TestPersonalCard ? = null
    fun parse(data:TestPersonalCardList?,selfId:Int,otherUserId:Int){
        // A null or empty list leaves every field unchanged. parse does not copy mbtiUrl or
        // nineTypeUrl.
        if(data?.list != null && data.list!!.isNotEmpty()){

            testListUrl = data.testListUrl

            data.list?.let {
                // With duplicate ids the first card wins, and an id with no card sets null.
                selfTest =  TestPersonalCard.getCardByUserid(selfId,it)

                otherTest = TestPersonalCard.getCardByUserid(otherUserId,it)
            }
        }

    }
}
