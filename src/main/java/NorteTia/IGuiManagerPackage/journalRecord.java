package NorteTia.IGuiManagerPackage;

/**
 * Запись журнала обращений.
 */
public final class journalRecord {
    public String userName;
    public int operation;
    public long dateTime;
    public int sucess;

    /**
     * Создает структуру записи журнала.
     * @param userName имя пользователя.
     * @param operation применяемые параметры доступа.
     * @param dateTime время обращения.
     * @param sucess результат операции.
     */
    public journalRecord(String userName, int operation, long dateTime, int sucess){
        this.userName = userName;
        this.operation = operation;
        this.dateTime = dateTime;
        this.sucess = sucess;
    }
}
