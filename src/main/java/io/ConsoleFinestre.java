package io;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ConsoleFinestre {

    /***
     *
     * @param message the String to print
     * @return the inserted string
     */
    public static String leggiString(String message) {
        // Returns null when the dialog is cancelled.
        return JOptionPane.showInputDialog(message);
    }

    /***
     *
     * @param message the String to print
     * @return the inserted integer
     */
    public static int leggiInt(String message) {
        int numero = 0;
        String linea = JOptionPane.showInputDialog(message);
        try {
            // Integer.parseInt throws NumberFormatException on null too, so both cancel and
            // non-numeric input exit.
            numero = Integer.parseInt(linea);
        }
        catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Errore, digita un numero intero");
            System.exit(0);
        }
        return numero;
    }

    /***
     *
     * @param message the String to print
     * @return the inserted char
     */
    public static char leggiChar(String message) {
        String linea = JOptionPane.showInputDialog(message);
        // The null test must come first, because cancel returns null and length() would fail on
        // it.
        if (linea == null || linea.length() != 1) {
            JOptionPane.showMessageDialog(null, "Errore, digita un solo carattere");
            System.exit(0);
        }
        return linea.charAt(0);
    }

    /***
     *
     * @param message the String to print
     * @return the inserted double
     */
    public static double leggiDouble(String message) {
        double numero = 0;
        String linea = JOptionPane.showInputDialog(message);
        try {
            numero = Double.parseDouble(linea);
        }
        catch (NumberFormatException | NullPointerException e) {
            JOptionPane.showMessageDialog(null, "Errore, digita un numero con la virgola");
            System.exit(0);
        }
        return numero;
    }

    /***
     *
     * @param message the String to print
     */
    public static void stampa(String message) {
        // The icon path is resolved against the working directory.
        JOptionPane.showMessageDialog(null, message, "Output", JOptionPane.PLAIN_MESSAGE, new ImageIcon("src/io/ok-icon.png"));
    }
}
