/*
 * Turns a date string in any of eight known layouts into an Arabic-locale display string.
 * dateFormat tries the patterns in a fixed order, each inside the catch of the previous failure,
 * and keeps the first that parses; some branches also swap the output pattern so date-only inputs
 * stay date-only. When none parses, the input comes back unchanged.
 */
package com.renvovik.enarnews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormat {

    /**
     * Parses a date given in one of several known formats and formats it again with the Arabic locale.
     * @param date the date text
     * @return the reformatted date
     */
    public static String dateFormat(String date) {
        Date dateObj = null;
        // Arabic names in the output; parsers that read English day and month names pin
        // Locale.ENGLISH so they work whatever the device locale is.
        Locale ar = new Locale("ar");
        java.text.DateFormat format,
                outputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", ar);
        try {
            /*
             * Sat, 07 Jul 2012 13:12:59
             */
            format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            // parse(String) need not consume the whole text, so "Sat, 07 Jul 2012 13:12:59 +0300"
            // matches here and its offset is ignored.
            dateObj = format.parse(date);

        }
        catch (ParseException e) {
            try {
                /*
                 * 11/07/2012 13:12:59
                 */
                format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                dateObj = format.parse(date);
                outputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm ", ar);
            }
            catch (ParseException e1) {
                try {
                    /*
                     * 2012/07/11T13:12:59
                     */
                    format = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
                    dateObj = format.parse(date);

                }
                catch (ParseException e2) {
                    try {
                        /*
                         * 11/07/2012
                         */
                        format = new SimpleDateFormat("dd/MM/yyyy");
                        dateObj = format.parse(date);
                        outputFormat = new SimpleDateFormat("EEE, dd MMM yyyy", ar);
                    }
                    catch (ParseException e3) {
                        try {
                            /*
                             * Mon,02 Jul 2012
                             */
                            format = new SimpleDateFormat("EEE,dd MMM yyyy", Locale.ENGLISH);
                            dateObj = format.parse(date);
                            outputFormat = new SimpleDateFormat("EEE, dd MMM yyyy", ar);
                        }
                        catch (ParseException e4) {
                            try {
                                /*
                                 * Thu, 09 Aug 2012 - 13:12:59 +0300
                                 */
                                format = new SimpleDateFormat("EEE, dd MMM yyyy - HH:mm:ss ZZZ", Locale.ENGLISH);
                                dateObj = format.parse(date);

                            }
                            catch (ParseException e5) {
                                try {
                                    /*
                                     * 2012-07-11 13:12:59
                                     */
                                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    dateObj = format.parse(date);

                                }
                                catch (ParseException e6) {
                                    try {
                                        /*
                                         * Sat, 07 Jul 2012 13::12
                                         */
                                        format = new SimpleDateFormat("EEE, dd MMM yyyy HH::mm", Locale.ENGLISH);
                                        dateObj = format.parse(date);

                                    }
                                    catch (ParseException e7) {

                                        e7.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs whenever the first pattern failed, even if a later one parsed, since it follows
            // the nested chain inside the first catch.
            e.printStackTrace();
        }

        // If no pattern matched, dateObj is still null and the original text is returned.
        return dateObj == null ? date : outputFormat.format(dateObj);
    }

}
