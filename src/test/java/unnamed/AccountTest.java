package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AccountTest {
    /** The settings screen captions its fields; a name saved there, with a birth date that has a space, is the account's name on the server. */
    @Test
    public void savesTheName() throws Exception {
        Emulator.start();
        App.getNavigator().openSettings();
        InputScreen settings = (InputScreen) ScreenManager.getInstance().getCurrent();
        assertEquals(Strings.get(367), ((TextLabel) settings.getComponentAt(settings.children.indexOf(settings.name) - 1)).getText());
        settings.name.setValue("Ann Le");
        settings.gender.setValue("1");
        settings.birthDate.setValue("12 May 1990");
        settings.onCommand(settings.getCommands().get(0));
        AlertDialog told = Emulator.top(AlertDialog.class);
        told.close();
        settings.close();
        String answer = Network.getInstance().get(Network.getServer() + "/api/contact/searchProfile?idornum=1");
        assertEquals("Ann Le", new JsonObject(answer).getObject("data").getString("dpn"));
    }
}
