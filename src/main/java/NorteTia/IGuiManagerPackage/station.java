package NorteTia.IGuiManagerPackage;

/**
 * Данные о площадке.
 */
public final class station {
    public int id;
    public String name;
    public int IP;
    public int port;
    public String password;

    /**
     * Создает структуру данных о площадке.
     * @param id id площадки.
     * @param name имя площадки.
     * @param IP адрес площадки.
     * @param port порт площадки.
     * @param password пароль площадки.
     */
    public station(int id, String name, int IP, int port, String password){
        this.id = id;
        this.name = name;
        this.IP = IP;
        this.port = port;
        this.password = password;
    }
}
