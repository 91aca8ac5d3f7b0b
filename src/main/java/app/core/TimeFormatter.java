/*
 * Formats a count of seconds as HH:MM:SS with two-digit padding; for example, 3725 gives 01:02:05.
 * Hours are not wrapped, so 360000 gives 100:00:00.
 */
package app.core;

public final class TimeFormatter {
    
    public static final String formatSeconds(int seconds) {
        int secs = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;
        
        StringBuilder sb = new StringBuilder();
        if (hours < 10) {
            sb.append("0");
        }
        sb.append(hours).append(":");
        
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        
        if (secs < 10) {
            sb.append("0");
        }
        sb.append(secs);
        
        return sb.toString();
    }
}
