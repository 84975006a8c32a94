package lifecycle;

public interface Observer {
	void onChanged(Object value);
}
