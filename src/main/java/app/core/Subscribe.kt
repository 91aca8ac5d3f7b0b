package app.core

/** The name the app's Kotlin code gives EventBus 3's subscriber annotation. */
typealias Subscribe = org.greenrobot.eventbus.Subscribe
