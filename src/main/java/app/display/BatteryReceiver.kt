/*
 * Listens for battery-change broadcasts between register and unregister, and publishes the charge
 * as a percentage plus a charging flag in Compose state so readers recompose on each update.
 */
package app.display

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BatteryReceiver : BroadcastReceiver() {
    /**
     * Holds 100 until the first broadcast arrives, and only this class can replace it.
     */
    var level: MutableState<Int> = mutableStateOf(100)
        private set
    var charging: MutableState<Boolean> = mutableStateOf(false)
        private set

    fun register(ctx: Context) {
        ctx.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun unregister(ctx: Context) {
        ctx.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent!!.extras ?: return
        val level = extras.getInt(BatteryManager.EXTRA_LEVEL)
        val scale = extras.getInt(BatteryManager.EXTRA_SCALE)
        val charging = extras.getInt(BatteryManager.EXTRA_STATUS) == BatteryManager.BATTERY_STATUS_CHARGING
        // Integer division truncates, so level 45 of scale 50 gives 90 and level 1 of 3 gives 33.
        val pct = level * 100 / scale
        this.level.value = pct
        this.charging.value = charging
    }

}
