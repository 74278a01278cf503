/*
 * Reads a name, age, letter and height through dialogs, then prints them space-separated.
 */
import static io.ConsoleFinestre.*;

/***
 * Esempio d'uso.
 */
public class Esempio {

    public static void main(String[] args) {
        stampa(leggiString("Nome?") + " " + leggiInt("Anni?") + " " + leggiChar("Lettera?") + " " + leggiDouble("Altezza (1.75)?"));
    }
}
