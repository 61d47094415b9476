package com.talbedor.app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Writes a reminder into the phone's calendar (the seckill screens use it for "remind me when the
 * sale starts"). The callers check the calendar permission first.
 */
public class CalendarEvent {

    /**
     * Adds an event of one hour starting at beginTime (milliseconds) to the first calendar of the
     * phone, with an alarm previousMinutes before the start. Returns false when the phone has no
     * calendar or the insert fails.
     */
    public static boolean insertCalendarEvent(Context context, String title, String description, long beginTime, long previousMinutes) {
        if (context == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        long calendarId = -1;
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            return false;
        }
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, beginTime);
        event.put(CalendarContract.Events.DTEND, beginTime + 60 * 60 * 1000L);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri;
        try {
            eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        } catch (RuntimeException e) {
            return false;
        }
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        try {
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
