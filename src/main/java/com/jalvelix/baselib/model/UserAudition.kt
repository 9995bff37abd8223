/*
 * Tracks an audition period from a begin date and a length in days. getDays gives the full length
 * when there is no begin date.
 */
package com.jalvelix.baselib.model

import com.jalvelix.baselib.utils.DateUtils
import java.util.Calendar
import java.util.Date

class UserAudition {


    var auditionBeginDate:  String ? = null

    var auditionDays = 3

    fun getDays() : Int{
        return if(auditionBeginDate != null){
            val calendar = Calendar.getInstance()
            // Only the first 10 characters are parsed as the begin date.
            val date = auditionBeginDate!!.substring(0, 10)
            val parseDate = DateUtils.parseDate(date)

            calendar.time = parseDate
            calendar.add(Calendar.DAY_OF_YEAR,auditionDays)

            // Compares today, formatted and reparsed to drop its time, with begin plus
            // auditionDays; for example, a begin on the 1st with 3 days gives the 4th.
            DateUtils.getDayDiff(DateUtils.parseDate(DateUtils.formatDate(Date())), calendar.time,false).toInt()
        }else{
            auditionDays
        }
    }
}
